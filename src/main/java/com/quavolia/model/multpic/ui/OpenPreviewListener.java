/*
 * Opens BigPicActivity for the photo at a fixed grid position. The ImageBean is passed under the
 * key "ImageDetailBean".
 */
package com.quavolia.model.multpic.ui;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class OpenPreviewListener implements View.OnClickListener {
	final PhotoGridAdapter adapter;
	private final int position;

	OpenPreviewListener(PhotoGridAdapter adapter,int position) {
		this.adapter = adapter;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		// The position is captured when the listener is made. getView makes a new one each time it
		// binds a row.
		adapter.activity.startActivity(new Intent(adapter.activity,
				BigPicActivity.class).putExtra("ImageDetailBean",
				(Serializable) adapter.photos.get(position)));
	}
}
