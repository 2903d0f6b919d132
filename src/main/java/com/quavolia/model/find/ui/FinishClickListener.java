/*
 * Closes ApplyVisitorActivity when its submitted dialog is confirmed.
 */
package com.quavolia.model.find.ui;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final ApplyVisitorActivity activity;

	FinishClickListener(ApplyVisitorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
