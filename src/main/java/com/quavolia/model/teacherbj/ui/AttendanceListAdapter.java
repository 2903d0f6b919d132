/*
 * Binds the activity's dailyItems list to rows showing a checkbox, a child name and an avatar. It
 * reads the list from KaoqinStaticsActivity on every call rather than keeping its own copy. Each
 * row's checkbox gets an ItemCheckedListener that writes the tick back into the same
 * AttendanceItem. A tap anywhere on the row goes through RowClickListener, which flips that
 * checkbox.
 */
package com.quavolia.model.teacherbj.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavolia.R;
import com.quavolia.model.teacherbj.entity.AttendanceItem;
import com.quavolia.image.ImageLoader;

class AttendanceListAdapter extends BaseAdapter {

	final KaoqinStaticsActivity activity;
	
	public AttendanceListAdapter(KaoqinStaticsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows until data has been loaded.
		return activity.dailyItems != null ? activity.dailyItems.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.dailyItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AttendanceViewHolder holder;
		// Rows are recycled. A new row is inflated once, and its views are cached in an
		// AttendanceViewHolder kept as the view's tag, which RowClickListener also reads back.
		if(convertView == null){
			convertView = LayoutInflater.from(activity).inflate(R.layout.kaoqin_list_item_layout, null);
			holder = new AttendanceViewHolder(this);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.kaoqin_status_button);
			holder.icon = (ImageView) convertView.findViewById(R.id.attendance_child_icon);
			holder.label = (TextView) convertView.findViewById(R.id.attendance_child_name);
			convertView.setTag(holder);
		}else{
			holder = (AttendanceViewHolder) convertView.getTag();
		}
		
		AttendanceItem item = (AttendanceItem) activity.dailyItems.get(position);
		// Only the string "1" counts as arrived; any other value, including null or "2", shows
		// unchecked.
		if("1".equals(item.isArrive)){
			holder.checkBox.setChecked(true);
		}else{
			holder.checkBox.setChecked(false);
		}
		holder.label.setText(item.childName);
		// A null or empty thumb skips loading and sets the default avatar directly, so a recycled
		// row does not keep the previous child's picture.
		if(!TextUtils.isEmpty(item.thumb)){
			ImageLoader.display(item.thumb, holder.icon, R.drawable.icon_user_default);
		}else{
			holder.icon.setImageResource(R.drawable.icon_user_default);
		}
		// Both listeners are set again on every bind because a recycled row can now stand for a
		// different position.
		holder.checkBox.setOnCheckedChangeListener(new ItemCheckedListener(this,position));
		convertView.setOnClickListener(new RowClickListener(this));
		return convertView;
	}

}
