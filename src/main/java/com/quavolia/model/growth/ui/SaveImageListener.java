/*
 * Image-loading callback for one photo being saved. When a bitmap finishes loading, it is written
 * as JPEG to the path given at construction. Success is reported to the detail screen's handler as
 * message 1001, which counts completed saves. Start, failure and cancel events do nothing.
 */
package com.quavolia.model.growth.ui;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.quavolia.util.FileUtils;

import java.io.IOException;

class SaveImageListener implements ImageLoadingListener {

	final GrowthDetailActivity activity;
	private final String path;

	SaveImageListener(GrowthDetailActivity activity, String path) {
		this.activity = activity;
		this.path = path;
	}


	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		try {
			FileUtils.saveBitmap(path, loadedImage,
					true, Bitmap.CompressFormat.JPEG);
			Message msg = new Message();
			msg.what = 1001;
			activity.handler.sendMessage(msg);
		} catch (IOException e) {
			// No 1001 is sent here or on a failed load, so the handler's count falls short of the
			// photo total and its all-saved toast is not shown.
			e.printStackTrace();
			activity.showToast("图片保存失败");
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
