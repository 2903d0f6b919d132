/*
 * Receives one picked image path and writes it into the last slot of the publish list. It appends
 * a new blank slot while the list is under nine entries, then refreshes the grid.
 */
package com.quavolia.model.growth.ui;

import com.quavolia.model.growth.bean.SerializableText;
import com.quavolia.model.growth.datepicker.ResultListener;

class PubPicPathCallback implements ResultListener {

	final PubPicActivity activity;

	PubPicPathCallback(PubPicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String path) {
		// A null or empty list is ignored because there is no slot to fill.
		if (activity.pics != null && activity.pics.size() > 0) {
			activity.pics.get(activity.pics.size() - 1).text = path;
			if (activity.pics.size() < 9) {
				activity.pics.add(new SerializableText());// 增加一个空的，点击进去手动选择
			}
			activity.adapter.notifyDataSetChanged();
		}
	}
}
