/*
 * Sends taps on the album and camera rows to the activity's photoPicker, which opens the gallery
 * or the camera; other ids do nothing.
 */
package com.quavolia.model.my.ui;

import android.view.View;

import com.quavolia.R;

class SetHeadPicClickListener implements View.OnClickListener{

	final SetHeadPicActivity activity;
	SetHeadPicClickListener(SetHeadPicActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_set_head_album:
			activity.photoPicker.openGallery();
			break;
		case R.id.layout_set_head_camera:
			activity.photoPicker.openCamera();
			break;
		}
		
	}
}
