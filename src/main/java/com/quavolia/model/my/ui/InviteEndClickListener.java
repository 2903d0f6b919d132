/*
 * Ends the invite screen: logs a tracking event, sets RESULT_OK for a caller that started it for a
 * result, then finishes.
 */
package com.quavolia.model.my.ui;

import android.app.Activity;
import android.view.View;

class InviteEndClickListener implements View.OnClickListener{

	final InviteOtherMemberActivity activity;
	InviteEndClickListener(InviteOtherMemberActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.trackEvent("0005_inviteend");
		// The result has to be set before finish so that it reaches the caller.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
