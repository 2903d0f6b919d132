/*
 * Receives result messages for the add-child flow on the main thread: an image-upload success
 * passes the returned string to addChild, and the add result then closes the screen or shows the
 * error.
 */
package com.quavolia.model.my.ui;

import android.os.Handler;
import android.os.Message;

class AddChildHandler extends Handler{

	final AddChildActivity activity;
	AddChildHandler(AddChildActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Loading is hidden for every message, including unknown codes, before the switch runs.
		activity.hideLoading();
		
		switch (msg.what) {
		case 110: // 添加成功
			activity.showToast("添加宝贝成功！");
			activity.finish();
			break;
		case 111: // 请求失败
			if(msg.obj != null){
				activity.showToast((String)msg.obj);
			}
			break;
		case 120: // 图片上传成功
			// A null payload on upload success is dropped, so addChild is not called and no toast
			// appears.
			if(msg.obj != null){
				activity.addChild((String)msg.obj);
			}
			break;
		case 121: // 图片上传失败
			activity.showToast("上传图片失败");
			break;
		default:
			break;
		}
	}
}
