/*
 * Handles the save choice in the detail screen's dialog: it closes the dialog if it is showing,
 * clears the reference, then calls save on the activity.
 */
package com.quavolia.model.growth.ui;

import android.view.View;

class DetailSaveListener implements View.OnClickListener {

	final GrowthDetailActivity activity;

	DetailSaveListener(GrowthDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.dialog.isShowing()){
			activity.dialog.dismiss();
			activity.dialog = null;
		}
		activity.save();
	}
}
