/*
 * Turns the apply loader's result messages into UI on ApplyVisitorActivity.
 */
package com.quavolia.model.find.ui;

import android.os.Handler;
import android.os.Message;

class ApplyVisitorHandler extends Handler {
	final ApplyVisitorActivity activity;

	ApplyVisitorHandler(ApplyVisitorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The loading indicator is hidden for every message, including codes the switch ignores.
		activity.hideLoading();
		// 110: application sent, 111: error message in obj
		switch (msg.what) {
			case 110:
				activity.showSubmittedDialog();
				break;
			case 111:
				if (msg.obj != null) {
					activity.showToast((String) msg.obj);
				}
				break;
		}
	}
}
