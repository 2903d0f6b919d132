/*
 * Caches a row's title view so reused rows skip the lookup.
 */
package com.quavolia.model.find.adapter;

import android.widget.TextView;

public class ViewHolder {
	public TextView textView;
}
