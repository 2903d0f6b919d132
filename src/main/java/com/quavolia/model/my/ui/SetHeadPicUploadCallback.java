/*
 * Takes the path of a picked photo and uploads it as a one-file list through ImageUploader, which
 * reports to the activity's handler; loading is shown while the upload runs.
 */
package com.quavolia.model.my.ui;

import android.text.TextUtils;

import com.quavolia.model.growth.datepicker.ResultListener;
import com.quavolia.model.growth.remote.ImageUploader;

import java.io.File;
import java.util.ArrayList;

class SetHeadPicUploadCallback implements ResultListener{
	
	final SetHeadPicActivity activity;
	SetHeadPicUploadCallback(SetHeadPicActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResult(String data) {
		if(!TextUtils.isEmpty(data)){
			ArrayList<File> files = new ArrayList<File>();
			files.add(new File(data));
			
			// Replies arrive as messages on activity.handler, and that handler clears the loading
			// state.
			ImageUploader uploader = new ImageUploader(activity.handler, 10);
			uploader.upload(files);
			
			// Loading starts only after the upload has begun; an empty path starts neither.
			activity.showLoading();
		}
	}
}
