/*
 * Stores the picked position as the activity's reasonIndex, shows that entry of the shared reasons
 * array in the hint view, and closes the dialog.
 */
package com.quavolia.model.banjiquan.ui;

import android.content.DialogInterface;

class ApplyLeaveTypeListener implements DialogInterface.OnClickListener {
	final ApplyLeaveActivity activity;

	ApplyLeaveTypeListener(ApplyLeaveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.activity.reasonIndex = which;
		this.activity.hintView.setText(ApplyLeaveActivity.reasons[this.activity.reasonIndex]);
		dialog.dismiss();
	}

	

}
