/*
 * Opens PhotosMainActivity with REQUEST_PICK whenever isReady is called, and always returns true.
 * The chosen photos come back through the fragment's onActivityResult.
 */
package com.quavolia.model.growth.ui;

import android.content.Intent;

import com.quavolia.model.growth.datepicker.GalleryCallback;
import com.quavolia.model.multpic.ui.PhotosMainActivity;

class OpenPhotosListener implements GalleryCallback {

	@Override
	public boolean isReady() {
		Intent intent = new Intent(owner.activity, PhotosMainActivity.class);
		owner.startActivityForResult(intent, GrowthListFragment.REQUEST_PICK);
		return true;
	}

	final GrowthListFragment owner;

	OpenPhotosListener(GrowthListFragment owner) {
		this.owner = owner;
	}

}
