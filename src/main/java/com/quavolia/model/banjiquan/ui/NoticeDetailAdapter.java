/*
 * Supplies the rows of a list of children, each showing a child's name and photo, or a default
 * drawable when no photo address is set. Recycled rows keep a holder in the view's tag, so each
 * inflated row has its two child views looked up once and later binds only reset the text and
 * image.
 */
package com.quavolia.model.banjiquan.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavolia.R;
import com.quavolia.image.ImageLoader;
import com.quavolia.model.banjiquan.data.ChildHomework;

import java.util.ArrayList;

class NoticeDetailAdapter extends BaseAdapter{

	final NoticeDetailActivity activity;

	private ArrayList items;

	public NoticeDetailAdapter(NoticeDetailActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NoticeDetailViewHolder holder;
		// A null convertView means no recycled row is available, so the layout is inflated and a
		// new holder attached; otherwise the holder saved in the tag is reused.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.banjiquan_item_list, null);
			holder = new NoticeDetailViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(holder);
		} else {
			holder = (NoticeDetailViewHolder) convertView.getTag();
		}

		// Every item must be a ChildHomework; any other type makes this cast throw.
		ChildHomework item = (ChildHomework) items.get(position);

		holder.title.setText(item.childName);
		if(!TextUtils.isEmpty(item.photo)){
			ImageLoader.display(item.photo, holder.icon, R.drawable.child_default);
		}else{
			// The icon is set here as well, so a recycled row cannot keep the previous child's
			// photo.
			holder.icon.setImageResource(R.drawable.child_default);
		}

		return convertView;
	}

}
