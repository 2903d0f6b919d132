/*
 * Takes LeaveList replies for BanjiKaoqinActivity after hiding loading. It either stores the
 * records and shows their count or toasts an error string.
 */
package com.quavolia.model.teacherbj.ui;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

/**
 * 请假记录数量结果handler
 */
class KaoqinHandler extends Handler {
	final BanjiKaoqinActivity activity;
	KaoqinHandler(BanjiKaoqinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.hideLoading();
		switch (msg.what) {
		case 110:
			if (msg.obj != null) {
				activity.records = (ArrayList) msg.obj;
				int size = activity.records.size();
				// Exactly 10 records shows "(10+)"; any other size is shown as is, e.g. 7 gives
				// "(7)".
				if (size == 10) {
					activity.countText.setText("(" + size + "+)");
				} else {
					activity.countText.setText("(" + size + ")");
				}
			}
			break;
		case 111:
			if (msg.obj != null) {
				activity.showToast((String) msg.obj);
			}
			break;
		}
	}
}
