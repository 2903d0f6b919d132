/*
 * Receives the date chosen in the child-birthday picker, stores year, zero-based month and day
 * back into RegisterGetChildInfoActivity, and writes them into its birthday label as
 * year-month-day.
 */
package com.quavolia.model.logon.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class BirthdayPickListener implements DatePickerDialog.OnDateSetListener {
    final RegisterGetChildInfoActivity activity;

    BirthdayPickListener(RegisterGetChildInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        activity.birthYear = year;
        activity.birthMonth = monthOfYear;
        activity.birthDay = dayOfMonth;
        // DatePicker months start at zero, so one is added only for display: month 0 is shown as 1
        // while birthMonth keeps 0.
        activity.birthdayText.setText(new StringBuilder().append(activity.birthYear).append("-")
                .append((activity.birthMonth + 1)).append("-").append(activity.birthDay).toString());
    }
}
