/*
 * Handles the delete reply, and every message hides loading. A 110 message toasts success, sets
 * RESULT_OK for the caller that started this screen for a result, and finishes. A 111 message
 * toasts its text.
 */
package com.quavolia.model.banjiquan.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

class NoticeDetailDeleteHandler extends Handler {
	final NoticeDetailActivity activity;

	NoticeDetailDeleteHandler(NoticeDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message message) {
		activity.hideLoading();
		switch (message.what) {
		case 110:
			activity.showToast("删除成功");
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
			break;
		case 111:
			if(message.obj != null)
				activity.showToast((String)message.obj);
			break;
		default:
			break;
		}
		
	}
  
}
