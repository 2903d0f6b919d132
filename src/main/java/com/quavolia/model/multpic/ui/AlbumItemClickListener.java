/*
 * When an album row is tapped, it loads that album's photos into the grid and then toggles the
 * album panel.
 */
package com.quavolia.model.multpic.ui;

import android.view.View;
import android.widget.AdapterView;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
	final PhotosMainActivity activity;

	AlbumItemClickListener(PhotosMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Starts the photo query for the tapped position before the panel animation begins.
		activity.selectAlbum(position);
		activity.togglePanel();
	}
}
