/*
 * Starts an AddLikeTask for the detail screen's growth item and the current user, given the
 * activity's handler, then shows loading until that handler hides it.
 */
package com.quavolia.model.growth.ui;

import android.view.View;

import com.quavolia.MaiyaApplication;
import com.quavolia.model.growth.remote.AddLikeTask;

class DetailLikeListener implements View.OnClickListener {

	final GrowthDetailActivity activity;

	DetailLikeListener(GrowthDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new AddLikeTask(activity.handler).execute(
				activity.growthInfo.id,
				MaiyaApplication.getInstance().userInfo.id, "0");
		activity.showLoading();
	}
}
