/*
 * Resizes each homework image view to suit the loaded bitmap. Only the completion callback does
 * anything; the start, fail and cancel callbacks are empty.
 */
package com.quavolia.model.banjiquan.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quavolia.util.ScaleUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

class HomeworkImageLoadListener implements ImageLoadingListener {
	final HomeworkDetailActivity activity;

	HomeworkImageLoadListener(HomeworkDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Passes the bitmap's own width and height together with the activity's imageWidth, and
		// uses the returned value as the view's new height.
		float scaleHeight = ScaleUtils.scaleHeight(loadedImage.getWidth(), loadedImage.getHeight(), this.activity.imageWidth);
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		// The view must already have layout params, because the height is written into them
		// directly. The int cast drops the fraction, so 299.7 becomes 299.
		layoutParams.height = (int) scaleHeight;
		
		((ImageView)view).setImageBitmap(loadedImage);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		
	}

	

}
