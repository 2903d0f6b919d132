/*
 * Takes the local path of a chosen photo, shows it as a thumbnail in the avatar view and keeps it
 * in the activity's photoPath field.
 */
package com.quavolia.model.my.ui;

import android.text.TextUtils;

import com.quavolia.model.growth.datepicker.ResultListener;
import com.quavolia.util.BitmapUtils;

class AddChildUploadCallback implements ResultListener{

	final AddChildActivity activity;
	AddChildUploadCallback(AddChildActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResult(String data) {
		// A null or empty result leaves the previous avatar and photoPath unchanged.
		if(!TextUtils.isEmpty(data)){
			BitmapUtils.loadThumbnail(activity.avatarView, data);
			activity.photoPath = data;
		}
	}
}
