/*
 * Receives the file path of a picked image and acts on it according to the fragment's
 * pendingAction.
 */
package com.quavolia.model.growth.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.quavolia.MaiyaApplication;
import com.quavolia.model.growth.bean.SerializableText;
import com.quavolia.model.growth.datepicker.ResultListener;
import com.quavolia.model.growth.remote.ImageUploader;

import java.io.File;
import java.util.ArrayList;

class ImagePickedListener implements ResultListener {
	final GrowthListFragment owner;

	ImagePickedListener(GrowthListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String data) {
		// An empty path does nothing.
		if (!TextUtils.isEmpty(data)) {
			ArrayList files = new ArrayList();
			files.add(new File(data));
			if (owner.pendingAction == GrowthListFragment.ACTION_SETIMAGE) {
				// The uploader reports to the fragment's handler, which hides the loading
				// indicator on any message.
				ImageUploader task = new ImageUploader(owner.handler, 13);
				task.upload(files);
				owner.activity.showLoading();

			} else if (owner.pendingAction == GrowthListFragment.ACTION_SETBG) {
				// The background is only stored as a local path and redrawn; nothing is uploaded
				// here.
				MaiyaApplication.getInstance().putString("parent_growth_bg", data);
				owner.refreshBackground();

			} else if (owner.pendingAction == GrowthListFragment.ACTION_CREATE) { // 进入创建界面
				owner.activity.trackEvent("0006_addgrowup");
				Intent intent = new Intent(owner.activity, PubPicActivity.class);
				intent.putExtra("type", "101");
				ArrayList<SerializableText> list = new ArrayList<SerializableText>();
				SerializableText ser = new SerializableText();
				ser.text = data;
				list.add(ser);
				intent.putExtra("ImageDetailBeanList", list);
				// REQUEST_UPLOAD brings the publish result back to onActivityResult, which reloads
				// the list.
				owner.startActivityForResult(intent, GrowthListFragment.REQUEST_UPLOAD);
			}
		}
	}
}
