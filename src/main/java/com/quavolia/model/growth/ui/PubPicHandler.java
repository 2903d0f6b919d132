/*
 * Handles replies for PubPicActivity. Three codes each show a success toast, set RESULT_OK and
 * finish; when GrowthListFragment started the screen with REQUEST_UPLOAD, that result reloads its
 * list. The other codes show a toast and keep the screen open.
 */
package com.quavolia.model.growth.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

class PubPicHandler extends Handler {

	final PubPicActivity owner;

	PubPicHandler(PubPicActivity owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.hideLoading();

		switch (msg.what) {
		case 110:
			owner.showToast("发布成功");
			owner.setResult(Activity.RESULT_OK);
			owner.finish();

			break;
		case 111:
			if (msg.obj != null) {
				owner.showToast((String) msg.obj);
			}
			break;
		case 114:
			owner.showToast("发布成功");
			owner.setResult(Activity.RESULT_OK);
			owner.finish();

			break;
		case 115:
			if (msg.obj != null) {
				owner.showToast((String) msg.obj);
			}
			break;
		case 120:
			if (msg.obj != null) {
				// The image upload reply string is passed to publish; a null reply is dropped.
				owner.publish((String) msg.obj);
			}
			break;
		case 121:
			owner.showToast("上传图片失败");
			break;
		case 137:
			owner.showToast("提交作业成功");
			owner.setResult(Activity.RESULT_OK);
			owner.finish();
			break;
		case 138:
			if (msg.obj != null) {
				owner.showToast((String) msg.obj);
			}
			break;
		default:
			break;
		}
	}
}
