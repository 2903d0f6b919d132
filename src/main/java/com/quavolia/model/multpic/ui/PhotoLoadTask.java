/*
 * Loads one album's photos off the UI thread using the activity's query. It then replaces the grid
 * adapter with a PhotoGridAdapter over the result.
 */
package com.quavolia.model.multpic.ui;

import android.os.AsyncTask;

import java.util.List;

final class PhotoLoadTask extends AsyncTask {
	final PhotosMainActivity activity;

	PhotoLoadTask(PhotosMainActivity activity) {
		super();
		this.activity = activity;
	}

	protected List queryPhotos(String... albumId) {
		// Only the first argument is used: the bucket id as a string.
		return activity.queryImagesByBucket(albumId[0]);
	}

	protected void showPhotos(List photos) {
		super.onPostExecute(photos);
		// A new adapter is set on each load, so the grid shows only the most recent album's
		// photos.
		activity.photoGrid.setAdapter(new PhotoGridAdapter(activity, photos));
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The cast works because selectAlbum passes an actual String[] as the varargs array.
		return queryPhotos((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showPhotos((List) result);
	}
}
