/*
 * Opens the delete confirmation for a long-pressed record, converting the ListView position into
 * an items index by skipping the header at position 0.
 */
package com.quavolia.model.growth.ui;

import android.view.View;
import android.widget.AdapterView;

class GrowthLongClickListener implements AdapterView.OnItemLongClickListener {
	final GrowthListFragment owner;

	GrowthLongClickListener(GrowthListFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		if (position > 0) {
			owner.confirmDelete(position - 1);
			return true;
		} else {
			return false;
		}
	}
}
