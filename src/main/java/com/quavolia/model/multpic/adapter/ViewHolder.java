/*
 * Holds the child views of one album row so a recycled row does not need findViewById.
 */
package com.quavolia.model.multpic.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	ImageView image;
	TextView name;
	TextView count;
}
