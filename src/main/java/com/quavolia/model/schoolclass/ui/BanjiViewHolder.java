/*
 * Caches one row's name label and action button on the row's tag.
 */
package com.quavolia.model.schoolclass.ui;

import android.widget.Button;
import android.widget.TextView;

class BanjiViewHolder{
	final BanjiAdapter adapter;
	TextView nameView;
	Button actionButton;
	BanjiViewHolder(BanjiAdapter adapter){
		this.adapter = adapter;
	}
}
