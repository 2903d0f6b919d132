package com.quavolia.model.my.ui;

import android.os.Handler;
import android.os.Message;

class ModifyPwdHandler extends Handler{

	final ModifyPwdActivity activity;
	ModifyPwdHandler(ModifyPwdActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		activity.dismissLoading();
		
		switch (msg.what) {
		case 116: // 请求失败
			if(msg.obj != null){
				activity.showTip((String)msg.obj);
			}
			break;
		case 115: // 修改成功
			activity.showDialog("修改密码成功", new ModifyPwdDoneListener(this));
			break;
		default:
			break;
		}
	}
}
