/*
 * Caches the three views of one attendance row, so getView and RowClickListener reach them through
 * the row's tag instead of looking them up again.
 */
package com.quavolia.model.teacherbj.ui;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class AttendanceViewHolder {
	
	final AttendanceListAdapter adapter;
	
	AttendanceViewHolder(AttendanceListAdapter adapter){
		this.adapter = adapter;
	}
	
	public CheckBox checkBox;

	public ImageView icon;
	
	public TextView label;
	
}
