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
		case R.id.ll_selectPhoto:
			activity.photoPicker.pickFromAlbum();
			break;
		case R.id.ll_goTakePhoto:
			activity.photoPicker.takePhoto();
			break;
		}
		
	}
}
