/*
 * Receives the results of the statistics load and of attendance submits on the handler's thread
 * and applies them to the activity. Code 110 carries an AttendancePage, codes 130 and 135 show
 * fixed toasts, and codes 111, 131 and 136 show a String taken from msg.obj.
 */
package com.quavolia.model.teacherbj.ui;

import android.os.Handler;
import android.os.Message;

import com.quavolia.model.teacherbj.entity.AttendancePage;

class KaoqinMessageHandler extends Handler {

	final KaoqinStaticsActivity activity;
	
	KaoqinMessageHandler(KaoqinStaticsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// The loading indicator is hidden first for every message, including codes not handled
		// below.
		activity.hideLoading();
		switch (msg.what) {
		case 110:
			// A 110 message with a null obj leaves the stored statistics unchanged.
			if(msg.obj != null){
				activity.statistics = (AttendancePage) msg.obj;
				// The page is stored before this check, so later clicks see the new statistics
				// even when its data is null.
				if(activity.statistics.data == null){
					activity.showToast("考勤信息为空");
					activity.updateViews();
					return;
				}
				// status "1": attendance not sent yet for this date
				if("1".equals(activity.statistics.nowStatus)){
					activity.initNewAttendance();
					activity.submitButton.setText("发送");
				}else{	
					activity.updateViews();
					activity.submitButton.setText("修改");
				}
			}
			break;
		case 111:
			if(msg.obj != null){
				activity.showToast((String) msg.obj);
			}
			break;
		case 130:
			activity.showToast("提交成功");
			break;
		case 131:
			if(msg.obj != null){
				activity.showToast((String) msg.obj);
			}
			break;
		case 135:
			activity.showToast("修改成功");
			break;
		case 136:
			if(msg.obj != null){
				activity.showToast((String) msg.obj);
			}
			break;
		}
	}
	
}
