/*
 * Handles a pick in the date choice dialog. The tapped index selects a DateWeek from one of the
 * activity's two date groups; its date and weekday are shown, and its date is used to reload
 * statistics.
 */
package com.quavolia.model.teacherbj.ui;

import android.content.DialogInterface;

import com.quavolia.model.teacherbj.entity.DateWeek;

class DateChoiceListener implements DialogInterface.OnClickListener {

	final KaoqinStaticsActivity activity;
	
	private final int choiceType;
	
	DateChoiceListener(KaoqinStaticsActivity activity,int choiceType){
		this.activity = activity;
		this.choiceType = choiceType;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		DateWeek weekModel = null;
		// choiceType 1 reads firstGroup and 2 reads secondGroup, the same numbering
		// KaoqinActionClickListener uses when it opens the dialogs; any other type changes nothing
		// but still closes the dialog.
		if(choiceType == 1){
			weekModel = (DateWeek) activity.firstGroup.get(which);
		}else if(choiceType == 2){
			weekModel = (DateWeek) activity.secondGroup.get(which);
		}
		if(weekModel != null){
			activity.dateText.setText(weekModel.date);
			activity.weekText.setText(weekModel.week);
			activity.loadStatistics(weekModel.date);
		}
		dialog.dismiss();
	}

}
