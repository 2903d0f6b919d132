/*
 * Grid adapter for one album's photos. Each cell shows the thumbnail, a checkbox and selection
 * shading. Because cells are recycled, getView rebinds the image, attaches new listeners tied to
 * the current position, and restores the checked and shaded state from activity.selectedImages,
 * keyed by file path. The listeners read photos and activity directly.
 */
package com.quavolia.model.multpic.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.quavolia.R;
import com.quavolia.image.ImageLoader;
import com.quavolia.model.multpic.bean.ImageBean;

import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {
	final PhotosMainActivity activity;
	/**
	 * ImageBean entries from queryImagesByBucket, in oldest-first order. The listeners look them
	 * up by position.
	 */
	List photos;

	public PhotoGridAdapter(PhotosMainActivity activity, List photos) {
		super();
		this.activity = activity;
		this.photos = photos;
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PhotoViewHolder holder;
		// A new cell is inflated and its holder is kept in the tag. A recycled cell reuses that
		// holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.photo_grid_item, null);
			holder = new PhotoViewHolder(this);
			holder.image = (ImportImageView) convertView
					.findViewById(R.id.photoCellImage);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.photoCheckBox);
			holder.cellLayout = (RelativeLayout) convertView
					.findViewById(R.id.photoCell);
			convertView.setTag(holder);
		} else {
			holder = (PhotoViewHolder) convertView.getTag();
		}
		ImageBean imageBean = (ImageBean) photos.get(position);
		ImageLoader.display("file://" + imageBean.getPath(), holder.image);
		// New listeners are attached on each bind so a recycled cell never acts on its previous
		// position.
		holder.cellLayout.setOnClickListener(new CellClickListener(this));
		// The listener is attached before setChecked below, so restoring the state can trigger it
		// for this position. CheckChangeListener handles an already-selected path without changing
		// the count.
		holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(
				this, position));
		// A tap on the row itself, outside the cell layout, opens the full-size preview.
		convertView.setOnClickListener(new OpenPreviewListener(this, position));
		// Selection is keyed by file path, so it survives recycling and switching albums.
		if (activity.selectedImages.containsKey(imageBean.getPath())) {
			holder.image.setShaded(true);
			holder.checkBox.setChecked(true);
		} else {
			holder.image.setShaded(false);
			holder.checkBox.setChecked(false);
		}
		return convertView;
	}

}
