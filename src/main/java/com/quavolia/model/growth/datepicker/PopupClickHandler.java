/*
 * Handles clicks inside the date popup. Tapping a date label opens the picker dialog, and OK sends
 * the formatted date to the popup's callback or shows a toast.
 */
package com.quavolia.model.growth.datepicker;

import android.view.View;

import com.quavolia.R;
import com.quavolia.util.DateUtils;

class PopupClickHandler implements View.OnClickListener {

    final DatePickerPopup owner;

    PopupClickHandler(DatePickerPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.year: // year
            case R.id.month: // month
            case R.id.day: // day
                // The dialog is created lazily, so it exists only after the first label tap.
                if (owner.datePickerDialog == null) {
                    owner.initDefaultDate();
                }
                owner.datePickerDialog.show();
                break;
            case R.id.ok_button:// OK
                // The -1 marker means no date yet. Once initDefaultDate has run, OK always has a
                // date to report.
                if (owner.year != -1) {
                    // With no callback, OK does nothing, and no toast appears either.
                    if (owner.callback != null) {
                        owner.callback.onDateResult(DateUtils.formatDate(owner.year,
                                owner.month, owner.day));
                    }
                } else {
                    // The toast asks the user to choose a search date.
                    owner.activity.showToast("请选择查找日期");
                }
                break;
        }

    }
}
