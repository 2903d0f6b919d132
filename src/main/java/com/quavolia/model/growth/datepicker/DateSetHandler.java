/*
 * Receives the date confirmed in the DatePickerDialog, stores it on the owning popup and refreshes
 * the popup's three labels.
 */
package com.quavolia.model.growth.datepicker;

import android.app.DatePickerDialog.OnDateSetListener;
import android.widget.DatePicker;

class DateSetHandler implements OnDateSetListener {

    final DatePickerPopup owner;

    DateSetHandler(DatePickerPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
            int dayOfMonth) {
        // Values are stored exactly as DatePicker supplies them, so month stays zero-based for
        // DateUtils.formatDate.
        owner.year = year;
        owner.month = monthOfYear;
        owner.day = dayOfMonth;
        owner.yearView.setText(year + "");
        // Only the label converts the month to one-based, so monthOfYear 0 is shown as "1".
        owner.monthView.setText((monthOfYear + 1) + "");
        owner.dayView.setText(dayOfMonth + "");
    }
}
