/*
 * Shows schools as rows holding only the name, reusing rows through a ViewHolder stored in each
 * row's tag and giving every bound row a click listener that opens that school's details.
 */
package com.quavolia.model.find.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavolia.R;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.find.data.School;

import java.util.ArrayList;

public class SchoolListAdapter extends BaseAdapter {
	BaseFragmentActivity activity;
	ArrayList items;

	public SchoolListAdapter(BaseFragmentActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows.
		return items != null ? items.size() : 0;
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
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.school_list_item, null);
			holder = new ViewHolder();
			holder.textView = (TextView) convertView.findViewById(R.id.school_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.textView.setText(((School) items.get(position)).name);
		// A new listener is set on each bind because a recycled row must open the school at its
		// current position, not the one it first showed.
		convertView.setOnClickListener(new ItemClickListener(this, position));
		return convertView;
	}
}
