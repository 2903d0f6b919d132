/*
 * Copies the end picker's date into the activity's end fields, then refreshes the end-date text.
 * The month is kept zero-based as the picker supplies it.
 */
package com.quavolia.model.banjiquan.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class ApplyLeaveEndDateListener implements DatePickerDialog.OnDateSetListener {
	final ApplyLeaveActivity activity;

	ApplyLeaveEndDateListener(ApplyLeaveActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		activity.endYear = year;
		activity.endMonth = monthOfYear;
		activity.endDay = dayOfMonth;
		activity.updateEndDateText();
	}
	

}
