/*
 * Shows a drop-down popup with year, month and day fields and an OK button, and reports the picked
 * date to a DateResultListener. Tapping any date field opens a DatePickerDialog, which is created
 * on first use. The dialog's DateSetHandler writes the chosen date into this object's
 * package-private fields and labels. PopupClickHandler reads those same fields when OK is pressed.
 * The year field doubles as a marker: it stays -1 until a date exists, and OK refuses to report
 * until then.
 */
package com.quavolia.model.growth.datepicker;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavolia.R;
import com.quavolia.model.BaseFragmentActivity;

import java.util.Calendar;

public class DatePickerPopup {

    /**
     * Built with this instance, so the handler writes directly into year, month, day and the three
     * labels below.
     */
    private OnDateSetListener dateSetListener = new DateSetHandler(this);
    private PopupWindow popup;
    /**
     * -1 means no date has been set yet. Month is zero-based, as Calendar.MONTH and DatePicker
     * give it.
     */
    int year = -1;
    int month;
    int day;
    BaseFragmentActivity activity;
    TextView yearView;
    TextView monthView;
    TextView dayView;
    DateResultListener callback;
    View.OnClickListener clickListener = new PopupClickHandler(this);
    DatePickerDialog datePickerDialog;

    public DatePickerPopup(BaseFragmentActivity activity,
            DateResultListener callback) {
        this.activity = activity;
        this.callback = callback;
        initPopup();
    }

    /**
     * Runs on the first tap of a date field. It seeds the fields and the dialog with today's date.
     * From then on year is no longer -1, so OK reports today even if the user never confirms the
     * dialog.
     */
    final void initDefaultDate() {
        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(this.activity, dateSetListener,
                year, month, day);
    }

    /**
     * Called once from the constructor, so the listeners and the three label fields are set before
     * any click can reach the handlers. Outside-touchable plus focusable lets a tap outside the
     * popup dismiss it.
     */
    private void initPopup() {
        popup = new PopupWindow(activity);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setTouchable(true);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(this.activity.getResources().getDrawable(
                R.drawable.aa_dot));
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        View view = inflater.inflate(R.layout.popup_date_picker, null);
        yearView = (TextView) view.findViewById(R.id.year);
        monthView = (TextView) view.findViewById(R.id.month);
        dayView = (TextView) view.findViewById(R.id.day);
        View ok = view.findViewById(R.id.ok_button);
        // One shared listener serves the OK button and all three labels, and it tells them apart
        // by view id.
        ok.setOnClickListener(clickListener);
        yearView.setOnClickListener(clickListener);
        monthView.setOnClickListener(clickListener);
        dayView.setOnClickListener(clickListener);
        popup.setContentView(view);
    }

    /**
     * The same anchor view both opens and closes the popup, depending on whether it is currently
     * showing.
     */
    public void togglePopup(View view) {
        if (!popup.isShowing()) {
            popup.showAsDropDown(view);
        } else {
            popup.dismiss();
        }
    }
}
