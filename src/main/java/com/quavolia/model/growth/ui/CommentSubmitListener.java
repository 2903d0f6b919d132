/*
 * Sends the comment typed on the comment screen: it reads the text field, and only when the text
 * is non-empty it logs an event, starts an AddCommentTask built with the activity's handler, and
 * shows loading.
 */
package com.quavolia.model.growth.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.quavolia.R;
import com.quavolia.model.growth.remote.AddCommentTask;

class CommentSubmitListener implements View.OnClickListener {

	final GrowthCommentActivity activity;

	CommentSubmitListener(GrowthCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String content = ((EditText) activity.findViewById(R.id.edit_rw_comment))
				.getText().toString();
		// Null or empty text does nothing, so no task starts and no loading indicator appears.
		if (!TextUtils.isEmpty(content)) {
			activity.trackEvent("0006_sendcomment");
			new AddCommentTask(activity.handler).execute(
					activity.growthInfo.id, activity.getUserId(), content);
			activity.showLoading();
		}
	}
}
