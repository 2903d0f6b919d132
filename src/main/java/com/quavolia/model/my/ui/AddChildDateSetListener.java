/*
 * Stores the date picked in a DatePickerDialog in the add-child screen's birth fields and shows it
 * in the birthday view.
 */
package com.quavolia.model.my.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class AddChildDateSetListener implements DatePickerDialog.OnDateSetListener{

	final AddChildActivity activity;
	AddChildDateSetListener(AddChildActivity activity){
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker datePicker, int year, int month, int day) {
		activity.birthYear = year;
		activity.birthMonth = month;
		activity.birthDay = day;
		// DatePicker months count from zero, so one is added only for display while birthMonth
		// keeps the 0 to 11 value; month 0 with day 5 displays as 1-5 after the year, with no zero
		// padding.
		activity.birthdayView.setText(activity.birthYear+"-"+(activity.birthMonth+1)+"-"+activity.birthDay);
	}
}
