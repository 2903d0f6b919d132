/*
 * Adapter for the album list: each row shows an album's cover image, its name and its image count.
 * Rows are inflated once and then recycled through a ViewHolder stored in the row's tag.
 */
package com.quavolia.model.multpic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavolia.R;
import com.quavolia.image.ImageLoader;
import com.quavolia.model.multpic.bean.AlbumBean;

import java.util.List;

public class AlbumListAdapter extends BaseAdapter {

	/**
	 * AlbumBean entries, read by position. The list is used directly, so changes to it show on the
	 * next redraw.
	 */
	private List albums;
	private Context context;

	public AlbumListAdapter(List albums, Context context) {
		this.albums = albums;
		this.context = context;
	}

	@Override
	public int getCount() {
		return albums.size();
	}

	@Override
	public Object getItem(int position) {
		return albums.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means there is no row to recycle, so a new row is inflated and its
		// child views are looked up once. A recycled row reuses the holder saved in its tag.
		if (convertView == null) {
			LinearLayout item = (LinearLayout) LayoutInflater
					.from(context).inflate(R.layout.album_list_item, null);
			holder = new ViewHolder();
			holder.image = (ImageView) item.findViewById(R.id.albumListImg);
			holder.name = (TextView) item.findViewById(R.id.albumName);
			holder.count = (TextView) item.findViewById(R.id.albumCount);
			// Storing the holder in the tag lets later calls skip findViewById.
			item.setTag(holder);
			convertView = item;
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A recycled row still shows the previous album's data, so all three views are set again
		// on every call.
		ImageLoader.display(((AlbumBean) albums.get(position)).getCoverPath(),
				holder.image);
		holder.name.setText(((AlbumBean) albums.get(position)).getBucketName());
		// The text is the image count followed by a unit suffix, for example 12 becomes "12张".
		holder.count.setText(new StringBuilder().append(
				((AlbumBean) albums.get(position)).getCount()).append("张")
				.toString());
		return convertView;
	}
}
