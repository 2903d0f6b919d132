/*
 * Handles a pick in the relation dialog: stores the index, shows the matching label on
 * relationButton and closes the dialog.
 */
package com.quavolia.model.my.ui;

import android.content.DialogInterface;

class IdentityChoiceListener implements DialogInterface.OnClickListener{
	
	final InviteOtherMemberActivity activity;
	IdentityChoiceListener(InviteOtherMemberActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the list position, so it indexes relationLabels directly; the saved index is
		// later passed back as the preselected item when the picker reopens.
		activity.relationIndex = which;
		activity.relationButton.setText(InviteOtherMemberActivity.relationLabels[activity.relationIndex]);
		dialog.dismiss();
	}
}
