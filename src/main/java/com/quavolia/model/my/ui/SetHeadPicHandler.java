/*
 * Handles upload and publish messages for the avatar screen on the main thread. An upload success
 * passes the returned string to applyUploadResult. Code 110 sets RESULT_OK but does not finish, so
 * the screen stays open.
 */
package com.quavolia.model.my.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

class SetHeadPicHandler extends Handler{

	final SetHeadPicActivity activity;
	SetHeadPicHandler(SetHeadPicActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.hideLoading();
		
		switch (msg.what) {
		case 111: // 请求失败
			if(msg.obj != null){
				activity.showToast((String)msg.obj);
			}
			break;
		case 120: // 头像上传成功
			// A null payload on 120 shows no toast and skips applyUploadResult.
			if(msg.obj != null){
				activity.showToast("上传头像成功");
				activity.applyUploadResult((String)msg.obj);
			}
			break;
		case 110: // 发布成功
			activity.showToast("发布成功");
			// The screen is not finished here; the result goes back to the caller only when the
			// user leaves.
			activity.setResult(Activity.RESULT_OK);
			break;
		case 121: // 图片上传失败
			activity.showToast("上传图片失败");
			break;
		default:
			break;
		}
	}
}
