/*
 * Shows a grid of photo thumbnails from SerializableText paths, with a placeholder icon for
 * entries that have no path.
 */
package com.quavolia.model.growth.datepicker;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quavolia.R;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.growth.bean.SerializableText;
import com.quavolia.util.BitmapUtils;

import java.util.List;

public class ThumbnailAdapter extends BaseAdapter {
	private List items;
	private BaseFragmentActivity activity;
	public ThumbnailAdapter(BaseFragmentActivity activity, List items) {
		this.items = items;
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ThumbnailViewHolder holder;
		// Views are cached in a ThumbnailViewHolder on the tag, so recycled items skip the
		// lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.thumbnail_item, null);
			holder = new ThumbnailViewHolder();
			holder.imageView = (ImageView)convertView.findViewById(R.id.thumbImageView);
			holder.contentLayout = (RelativeLayout)convertView.findViewById(R.id.contentLayout);
			convertView.setTag(holder);
		} else {
			holder = (ThumbnailViewHolder)convertView.getTag();
		}
		
		
		SerializableText item = (SerializableText)this.items.get(position);
		
		// An empty text shows the ic_title_photo_normal icon instead of a thumbnail. Both branches
		// set visibility again because the view may be recycled from the other case.
		if(TextUtils.isEmpty(item.text)){
			holder.imageView.setImageResource(R.drawable.ic_title_photo_normal);
			holder.imageView.setVisibility(View.VISIBLE);
			holder.contentLayout.setVisibility(View.GONE);
		}else{
			holder.imageView.setVisibility(View.VISIBLE);
			holder.contentLayout.setVisibility(View.GONE);
			// A non-empty text is passed as a path to BitmapUtils.loadThumbnail; contentLayout
			// stays hidden in both cases.
			BitmapUtils.loadThumbnail(holder.imageView, item.text);
		}
		
		return convertView;
	}

}
