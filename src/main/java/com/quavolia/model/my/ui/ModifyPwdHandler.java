/*
 * Handles the password-change reply on the main thread. On failure it shows the reply text as a
 * tip. On success it stores the new password in the application and saves it when
 * remember-password is on, then shows a dialog whose button closes the screen.
 */
package com.quavolia.model.my.ui;

import android.os.Handler;
import android.os.Message;

import com.quavolia.MaiyaApplication;

class ModifyPwdHandler extends Handler{

	final ModifyPwdActivity activity;
	ModifyPwdHandler(ModifyPwdActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		activity.hideLoading();
		
		switch (msg.what) {
		case 116: // 请求失败
			if(msg.obj != null){
				activity.showTip((String)msg.obj);
			}
			break;
		case 115: // 修改成功
			// The new password is read back from the edit field when the reply arrives, so that
			// field must still hold what was sent.
			MaiyaApplication.getInstance().password = activity.newPwdEdit.getText().toString();
			// The default of true treats a missing setting as on, so the password is saved in that
			// case.
			if (MaiyaApplication.getInstance().getBoolean("check_box_rem_pwd", true)) {
				MaiyaApplication.getInstance().putString("user_pwd", MaiyaApplication.getInstance().password);
			}
			activity.showDialog("修改密码成功", new ModifyPwdDoneListener(this));
			break;
		default:
			break;
		}
	}
}
