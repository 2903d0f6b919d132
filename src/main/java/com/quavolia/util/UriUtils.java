/*
 * Resolves image uris to file paths. A file uri gives its path directly; other uris are looked up
 * in the media store's data column.
 */
package com.quavolia.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.quavolia.MaiyaApplication;

public class UriUtils {
	private static String queryPath(Context context, Uri uri, String selection, String[] args) {
		Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, selection, args, null);
		// The resolver may return null instead of a cursor, which yields null here.
		if (cursor == null) {
			return null;
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	/** The file path of a file:// uri, a media document uri ("image:<id>") or another content uri. */
	public static String getImagePath(Uri uri, Context context) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String id = uri.getLastPathSegment();
		// A media document id such as "image:42" holds the row id after the colon, so the images
		// table is queried by that id.
		if ("com.android.providers.media.documents".equals(uri.getAuthority()) && id.indexOf(':') > 0) {
			return queryPath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID + "=?",
					new String[] { id.substring(id.indexOf(':') + 1) });
		}
		return queryPath(context, uri, null, null);
	}

	/** The file path of a content://media/ uri. */
	public static String getPathFromUri(Uri uri) {
		return queryPath(MaiyaApplication.getInstance(), uri, null, null);
	}
}
