package com.quavolia.model.growth.ui;

import android.view.View;

import com.quavolia.model.growth.bean.GrowthRecord;
import com.quavolia.model.growth.remote.DelGrowupTask;

class DeleteClickListener implements View.OnClickListener {

	private final int position;

	final GrowthListFragment owner;

	DeleteClickListener(GrowthListFragment GrowthListFragment, int index) {
		owner = GrowthListFragment;
		position = index;
	}

	@Override
	public void onClick(View v) {
		GrowthRecord record = (GrowthRecord) owner.items.get(position);
		String label = record.id;
		DelGrowupTask task = new DelGrowupTask(owner.handler);
		task.execute(new String[] { label, position + "" });
	}
}
