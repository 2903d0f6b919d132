/*
 * Receives leave-submission results, and every message first hides the loading indicator. A 111
 * message toasts its text when there is any. A 110 message toasts success and finishes the
 * activity.
 */
package com.quavolia.model.banjiquan.ui;

import android.os.Handler;
import android.os.Message;

class ApplyLeaveHandler extends Handler {
	final ApplyLeaveActivity activity;

	ApplyLeaveHandler(ApplyLeaveActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message message) {
		activity.hideLoading();
		switch (message.what) {
		case 111:
			if(message.obj != null)
				activity.showToast((String)message.obj);
			break;
		case 110:
			activity.showToast("提交成功!");
			activity.finish();
			break;
		default:
			break;
		}
		
	}

}
