/*
 * A tap only calls showSaveDialog on the detail screen; this listener does no other work.
 */
package com.quavolia.model.growth.ui;

import android.view.View;

class DetailReloadListener implements View.OnClickListener {

	final GrowthDetailActivity activity;

	DetailReloadListener(GrowthDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showSaveDialog();
	}
}
