/*
 * Caches a row's child views so that ApplyListAdapter looks them up only when the row is first
 * inflated.
 */
package com.quavolia.model.schoolmanager.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 申请列表适配器的viewHolder
 */
public class ApplyViewHolder {

	public TextView nameView;
	public TextView dateView;
	public TextView ageView;
	public TextView contentView;

	public ImageView deleteButton;
}
