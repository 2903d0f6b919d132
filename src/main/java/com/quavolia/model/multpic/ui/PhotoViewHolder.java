/*
 * Holds one grid cell's image, layout and checkbox views.
 */
package com.quavolia.model.multpic.ui;

import android.widget.CheckBox;
import android.widget.RelativeLayout;

final class PhotoViewHolder {
	ImportImageView image;
	RelativeLayout cellLayout;
	CheckBox checkBox;
	final PhotoGridAdapter adapter;

	PhotoViewHolder(PhotoGridAdapter adapter) {
		this.adapter = adapter;
	}
}
