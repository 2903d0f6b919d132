/*
 * Shows the avatars of a list of users in a grid, one image each, reusing item views through
 * ImageViewHolder.
 */
package com.quavolia.model.growth.datepicker;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.quavolia.R;
import com.quavolia.image.ImageLoader;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.growth.bean.LikeUser;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
	/**
	 * Elements must be LikeUser, since getView casts each one.
	 */
	private List items;
	private BaseFragmentActivity activity;
	public ImageGridAdapter(BaseFragmentActivity activity, List items) {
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
		ImageViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.view_image_grid_item, null);
			holder = new ImageViewHolder();
			holder.imageView = (ImageView)convertView.findViewById(R.id.imageView);
			convertView.setTag(holder);
		} else {
			holder = (ImageViewHolder)convertView.getTag();
		}
		
		
		LikeUser user = (LikeUser)this.items.get(position);
		
		// A user without a thumb gets default_avatar set explicitly, which also replaces a
		// recycled view's earlier image. Otherwise the thumb is loaded with default_avatar passed
		// to the loader as well.
		if(!TextUtils.isEmpty(user.thumb)){
			ImageLoader.display(user.thumb, holder.imageView, R.drawable.default_avatar);
		}else{
			holder.imageView.setImageResource(R.drawable.default_avatar);
		}
		
		return convertView;
	}

}
