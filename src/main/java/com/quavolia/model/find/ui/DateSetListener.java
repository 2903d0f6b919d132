/*
 * Stores the date chosen in the visit form's picker on the activity and shows it.
 */
package com.quavolia.model.find.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
	final ApplyVisitorActivity activity;

	DateSetListener(ApplyVisitorActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
		activity.year = year;
		activity.month = monthOfYear;
		activity.day = dayOfMonth;
		// monthOfYear is zero-based, so month index 0 is displayed as 1.
		activity.ageText.setText(activity.year+"-"+(activity.month+1)+"-"+activity.day);
	}
}
