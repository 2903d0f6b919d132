/*
 * Sends a like for the record at its bound position. It runs AddLikeTask with the record id, the
 * current user id and the position as a string, then shows loading, which GrowthHandler later
 * hides, and logs a like event.
 */
package com.quavolia.model.growth.datepicker;

import android.view.View;

import com.quavolia.MaiyaApplication;
import com.quavolia.model.growth.bean.GrowthRecord;
import com.quavolia.model.growth.remote.AddLikeTask;

class LikeClickListener implements View.OnClickListener{
	
	final GrowthListAdapter adapter;
	
	private final int position;
	
	LikeClickListener(GrowthListAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		new AddLikeTask(adapter.handler).execute(
					((GrowthRecord)adapter.items.get(position)).id, MaiyaApplication.getInstance().userInfo.id, position +"");
		
    	adapter.activity.showLoading();
		adapter.activity.trackEvent("0006_like");

		}

}
