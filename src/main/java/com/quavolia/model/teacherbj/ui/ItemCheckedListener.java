/*
 * Writes a row checkbox's state back into the AttendanceItem at a fixed position: "1" when checked
 * and "2" when unchecked. This is how the dailyItems sent by the submit button come to reflect the
 * ticks.
 */
package com.quavolia.model.teacherbj.ui;

import android.widget.CompoundButton;

import com.quavolia.model.teacherbj.entity.AttendanceItem;

class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final AttendanceListAdapter adapter;
	
	private final int position;
	
	ItemCheckedListener(AttendanceListAdapter adapter,int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The size check ignores events for a position past the end of the current list, e.g.
		// position 5 once the list holds only 3 items.
		if(adapter.activity.dailyItems.size() > position){
			if(isChecked){
				((AttendanceItem) adapter.activity.dailyItems.get(position)).isArrive = "1";
			}else{
				((AttendanceItem) adapter.activity.dailyItems.get(position)).isArrive = "2";
			}
		}
	}

}
