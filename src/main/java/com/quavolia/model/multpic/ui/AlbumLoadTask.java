/*
 * Queries the media store off the UI thread for every image's bucket data and turns the rows into
 * one AlbumBean per bucket. Back on the UI thread it installs the album list adapter and click
 * listener, then selects the first album, which starts the photo load.
 */
package com.quavolia.model.multpic.ui;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.quavolia.model.multpic.adapter.AlbumListAdapter;
import com.quavolia.model.multpic.bean.AlbumBean;

import java.util.ArrayList;
import java.util.List;

final class AlbumLoadTask extends AsyncTask {
	final PhotosMainActivity activity;

	AlbumLoadTask(PhotosMainActivity activity) {
		super();
		this.activity = activity;
	}

	protected List queryAlbums(Integer... params) {
		ContentResolver resolver = activity.getContentResolver();

		// The column indexes 0, 1 and 2 read below follow the order of
		// PhotosMainActivity.bucketColumns: path, display name, bucket id. Within a bucket the
		// rows run newest first by date_modified.
		Cursor cursor = resolver.query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				PhotosMainActivity.bucketColumns, null, null,
				"bucket_display_name ASC, bucket_id ASC, date_modified DESC");

		List albums = new ArrayList();

		if (cursor != null) {
			if (cursor.moveToFirst()) {
				AlbumBean currAlbum = null;
				// rows are sorted by album name and folder, so a new folder starts a new album
				for (; !cursor.isAfterLast(); cursor.moveToNext()) {
					// A new album begins whenever the bucket id differs from the previous row's.
					// The first row of each bucket is its newest image and becomes the cover. For
					// example, rows with bucket ids 5, 5, 7 give two albums, 5 with count 2 and 7
					// with count 1.
					if (currAlbum == null
							|| currAlbum.getBucketId() != cursor.getInt(2)) {
						currAlbum = new AlbumBean();
						currAlbum
								.setCoverPath((new StringBuilder()).append(
										"file://").append(cursor.getString(0))
										.toString());
						currAlbum.setBucketName(cursor.getString(1));
						currAlbum.setBucketId(cursor.getInt(2));
						albums.add(currAlbum);
					}
					// Every row, including the one that opened the album, adds one to the count.
					currAlbum.setCount(1 + currAlbum.getCount());
				}

			}
			// A null cursor or an empty result gives an empty list.
			cursor.close();
		}
		return albums;
	}

	protected void showAlbums(List result) {
		super.onPostExecute(result);
		if (result != null) {
			activity.albums = result;
			activity.albumList.setAdapter(new AlbumListAdapter(
					activity.albums, activity));
			activity.albumList.setOnItemClickListener(activity.itemClickListener);
			// With no albums, no album is selected and the grid stays empty.
			if (activity.albums.size() > 0)
				activity.selectAlbum(0);
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The cast works only because the caller passes an actual Integer[] as the varargs array.
		return queryAlbums((Integer[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showAlbums((List) result);
	}
}
