/*
 * Opens the comment screen for the current growth item, passing it as an extra, and adds the child
 * info only when the detail screen has one.
 */
package com.quavolia.model.growth.ui;

import android.content.Intent;
import android.view.View;

class OpenCommentListener implements View.OnClickListener {

	final GrowthDetailActivity activity;

	OpenCommentListener(GrowthDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				GrowthCommentActivity.class);
		intent.putExtra("GrowupInfoBean",
				activity.growthInfo);
		if (activity.childInfo != null) {
			intent.putExtra("ChildDataBean",
					activity.childInfo);
		}
		activity.startActivity(intent);
	}
}
