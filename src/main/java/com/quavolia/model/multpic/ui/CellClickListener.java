/*
 * Handles a tap on a grid cell's layout by flipping its checkbox. Selection, the limit and shading
 * are all left to CheckChangeListener.
 */
package com.quavolia.model.multpic.ui;

import android.view.View;
import android.view.ViewGroup;

import com.quavolia.util.Logger;

class CellClickListener implements View.OnClickListener {
	final PhotoGridAdapter adapter;

	CellClickListener(PhotoGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Logger.debug("image", "onClick");
		// The holder is read from the tag of the tapped view's parent, which is the row view that
		// PhotoGridAdapter tags.
		PhotoViewHolder holder = (PhotoViewHolder) ((ViewGroup) (v.getParent()))
				.getTag();
		// Changing the checked state fires the checkbox's CheckChangeListener.
		holder.checkBox.setChecked(!holder.checkBox.isChecked());
	}
}
