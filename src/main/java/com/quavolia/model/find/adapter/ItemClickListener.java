/*
 * Opens the detail screen for the clicked school row, passing the list element under the key
 * SchoolDetailBean, which SchoolDetailActivity reads to load that school by id.
 */
package com.quavolia.model.find.adapter;

import android.content.Intent;
import android.view.View;

import com.quavolia.model.find.ui.SchoolDetailActivity;

import java.io.Serializable;

class ItemClickListener implements View.OnClickListener {
	final SchoolListAdapter adapter;
	private final int position;

	ItemClickListener(SchoolListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, SchoolDetailActivity.class);
		intent.putExtra("SchoolDetailBean", (Serializable) adapter.items.get(position));
		adapter.activity.startActivity(intent);
	}
}
