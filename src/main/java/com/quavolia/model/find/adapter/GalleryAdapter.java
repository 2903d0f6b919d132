/*
 * Feeds photo items to a Gallery as ImageViews and loops over the list, so more than one photo can
 * scroll without end. Each bound view starts an image load, and GalleryImageListener sizes that
 * view and sets its bitmap when the load completes.
 */
package com.quavolia.model.find.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.quavolia.image.ImageLoader;
import com.quavolia.request.Item;

import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter {
	public ArrayList items;
	public Context context;

	public GalleryAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// more than one image: endless scrolling
		return items.size() > 1 ? Integer.MAX_VALUE : 1;
	}

	@Override
	public Object getItem(int position) {
		// Positions run far past the list size, so the index wraps: with 3 items, position 7 maps
		// to 7 % 3 = 1.
		return items.get(position % items.size());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (convertView == null) {
			ImageView imageView = new ImageView(context);
			imageView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			imageView.setAdjustViewBounds(true);
			view = imageView;
		}
		else
		{
			view = convertView;
		}

		Item item = (Item) items.get(position % items.size());
		if (item.key != null) {
			// Items with a null key start no load, so a recycled view keeps the bitmap it showed
			// before.
			ImageLoader.display(item.key, (ImageView) view, new GalleryImageListener(this));
		}
		return view;
	}

}
