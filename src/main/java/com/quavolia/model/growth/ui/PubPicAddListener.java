/*
 * Opens the multi-photo album screen for request 1002 and returns true. It passes one less than
 * the list size as the count already chosen, which leaves out the trailing slot.
 */
package com.quavolia.model.growth.ui;

import android.content.Intent;

import com.quavolia.model.growth.datepicker.GalleryCallback;
import com.quavolia.model.multpic.ui.PhotosMainActivity;

class PubPicAddListener implements GalleryCallback {

	final PubPicActivity activity;

	PubPicAddListener(PubPicActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean isReady() {
		Intent myIntent = new Intent(activity, PhotosMainActivity.class);
		myIntent.putExtra("hasExitSize", activity.pics.size() - 1);// 已选图片的数量
		activity.startActivityForResult(myIntent, 1002);
		return true;
	}
}
