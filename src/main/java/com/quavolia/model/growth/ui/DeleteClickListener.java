/*
 * Deletes one growth record once the user confirms, sending the record's id to DelGrowupTask. The
 * task's reply goes to the fragment's handler.
 */
package com.quavolia.model.growth.ui;

import android.view.View;

import com.quavolia.model.growth.bean.GrowthRecord;
import com.quavolia.model.growth.remote.DelGrowupTask;

class DeleteClickListener implements View.OnClickListener {

	/**
	 * This is an index into owner.items, not a ListView position.
	 */
	private final int position;

	final GrowthListFragment owner;

	DeleteClickListener(GrowthListFragment fragment, int index) {
		owner = fragment;
		position = index;
	}

	@Override
	public void onClick(View v) {
		GrowthRecord record = (GrowthRecord) owner.items.get(position);
		String recordId = record.id;
		DelGrowupTask task = new DelGrowupTask(owner.handler);
		// The index is sent as a string so that GrowthListHandler can parse it back and remove
		// that row.
		task.execute(new String[] { recordId, position + "" });
	}
}
