/*
 * Marks every entry of statistics.data as arrived by writing "1", the value AttendanceListAdapter
 * shows as checked, then calls updateViews. A null data list skips the marking but still calls
 * updateViews.
 */
package com.quavolia.model.teacherbj.ui;

import android.view.View;

import com.quavolia.model.teacherbj.entity.AttendanceItem;

import java.util.Iterator;

class SelectAllClickListener implements View.OnClickListener {

	final KaoqinStaticsActivity activity;
	
	SelectAllClickListener(KaoqinStaticsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.statistics.data != null){
			Iterator iterator = activity.statistics.data.iterator();
			while(iterator.hasNext()){
				((AttendanceItem) iterator.next()).isArrive = "1";
			}
		}
		activity.updateViews();
	}

}
