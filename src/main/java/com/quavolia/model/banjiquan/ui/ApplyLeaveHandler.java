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
		activity.hideProgress();
		switch (message.what) {
		case 111:
			if(message.obj != null)
				activity.showMessage((String)message.obj);
			break;
		case 110:
			activity.showMessage("提交成功!");
			activity.finish();
			break;
		default:
			break;
		}
		
	}

}
