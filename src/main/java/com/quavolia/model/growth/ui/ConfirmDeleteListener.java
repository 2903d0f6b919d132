/*
 * Forwards a tap on the image viewer's delete button to showDeleteConfirm, which asks before any
 * photo is removed.
 */
package com.quavolia.model.growth.ui;

import android.view.View;

class ConfirmDeleteListener implements View.OnClickListener {

	final ShowBigImgsActivity activity;

	ConfirmDeleteListener(ShowBigImgsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDeleteConfirm();
	}
}
