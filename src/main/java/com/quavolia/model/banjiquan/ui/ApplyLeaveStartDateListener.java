/*
 * Copies the start picker's date into the activity's start fields, then asks the activity to
 * redraw its start-date text. The month is kept zero-based as the picker supplies it.
 */
package com.quavolia.model.banjiquan.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class ApplyLeaveStartDateListener implements DatePickerDialog.OnDateSetListener {
	final ApplyLeaveActivity activity;

	ApplyLeaveStartDateListener(ApplyLeaveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		activity.startYear = year;
		activity.startMonth = monthOfYear;
		activity.startDay = dayOfMonth;
		
		activity.updateStartDateText();
	}

}
