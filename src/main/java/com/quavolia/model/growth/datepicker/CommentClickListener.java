/*
 * Opens the comment screen for the tapped growth record, passing the record and, when set, the
 * adapter's child info as intent extras.
 */
package com.quavolia.model.growth.datepicker;

import android.content.Intent;
import android.view.View;

import com.quavolia.model.growth.ui.GrowthCommentActivity;

import java.io.Serializable;

class CommentClickListener implements View.OnClickListener{
	
	final GrowthListAdapter adapter;
	
	private final int position;
	
	CommentClickListener(GrowthListAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		// The record is cast to Serializable for the extra, so items must hold serializable
		// records or the tap throws ClassCastException.
		Intent intent = new Intent(adapter.activity, GrowthCommentActivity.class);
		intent.putExtra("GrowupInfoBean", (Serializable)adapter.items.get(position));
		if(adapter.childData != null)
			intent.putExtra("ChildDataBean", adapter.childData);
		adapter.activity.startActivity(intent);
	}

}
