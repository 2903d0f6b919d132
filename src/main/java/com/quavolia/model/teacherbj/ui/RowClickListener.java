/*
 * Lets a tap anywhere on a row toggle its checkbox. The toggle fires that row's
 * ItemCheckedListener, which updates the item.
 */
package com.quavolia.model.teacherbj.ui;

import android.view.View;

class RowClickListener implements View.OnClickListener {

	final AttendanceListAdapter adapter;
	
	RowClickListener(AttendanceListAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		AttendanceViewHolder holder = (AttendanceViewHolder) v.getTag();
		// Views without an AttendanceViewHolder tag are ignored.
		if(holder != null){
			holder.checkBox.setChecked(!holder.checkBox.isChecked());
		}
	}

}
