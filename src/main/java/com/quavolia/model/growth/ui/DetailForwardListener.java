/*
 * Handles the forward choice in the detail screen's dialog: it dismisses the dialog if it is
 * showing and drops the reference, then forwards the article and logs an event.
 */
package com.quavolia.model.growth.ui;

import android.view.View;

class DetailForwardListener implements View.OnClickListener {

	final GrowthDetailActivity activity;

	DetailForwardListener(GrowthDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.dialog.isShowing()){
			activity.dialog.dismiss();
			activity.dialog = null;
		}
		activity.forwardArticle();
		activity.trackEvent("0003_forward");
	}
}
