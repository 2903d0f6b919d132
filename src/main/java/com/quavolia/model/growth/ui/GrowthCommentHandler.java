/*
 * Updates the comment screen from task results by message code, after first hiding loading for
 * every message. Code 125 marks the item liked and 135 appends the just-sent comment. Codes 126
 * and 136 show their message text as a toast. Any other code only hides loading.
 */
package com.quavolia.model.growth.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

import com.quavolia.R;
import com.quavolia.model.growth.bean.CommentItem;

class GrowthCommentHandler extends Handler {

	final GrowthCommentActivity activity;

	GrowthCommentHandler(GrowthCommentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.hideLoading();
		switch (msg.what) {
		case 125:
			// A null payload skips the like update. Otherwise the image grid is refreshed, or it
			// is bound first if no adapter exists yet.
			if (msg.obj != null) {
				activity.growthInfo.setLiked(true);
				activity.bindPraise();
				if (activity.imageAdapter != null) {
					activity.imageAdapter.notifyDataSetChanged();
				} else {
					activity.bindImageGrid();
				}
			}
			break;
		case 126:
			if (msg.obj != null) {
				activity.showToast((String) msg.obj);
			}
			break;
		case 135:
			// The new comment is built locally from the text box, which still holds the sent text
			// because it is cleared only at the end of this case.
			CommentItem item = new CommentItem();
			item.uid = activity.getUserId();
			item.relative = activity.getRelationship();
			item.content = ((EditText) activity.findViewById(R.id.edit_rw_comment))
					.getText().toString();
			activity.growthInfo.addComment(item);
			activity.addCommentView(item);
			// The label is read after addComment, so it reflects whatever total that call left in
			// commentInfo.
			activity.growthViews.commentButton.setText(activity.growthInfo.commentInfo.total);
			((EditText) activity.findViewById(R.id.edit_rw_comment)).setText("");
			break;
		case 136:
			if (msg.obj != null) {
				activity.showToast((String) msg.obj);
			}
			break;
		default:
			break;
		}
	}
}
