/*
 * Handles image load callbacks for gallery photos; once a bitmap arrives it resizes the target
 * view and then shows the bitmap, while start, failure and cancel leave the view as it was.
 */
package com.quavolia.model.find.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.quavolia.MaiyaApplication;
import com.quavolia.util.ScaleUtils;

class GalleryImageListener implements ImageLoadingListener {
	final GalleryAdapter adapter;

	GalleryImageListener(GalleryAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// fit the view's height to the screen width
		float height = ScaleUtils.scaleHeight(loadedImage.getWidth(), loadedImage.getHeight(),
				MaiyaApplication.getInstance().screenWidth);
		// The existing layout params are changed in place, and the cast truncates, so a computed
		// height of 412.8 becomes 412.
		view.getLayoutParams().height = (int) height;
		((ImageView) view).setImageBitmap(loadedImage);

	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}
}
