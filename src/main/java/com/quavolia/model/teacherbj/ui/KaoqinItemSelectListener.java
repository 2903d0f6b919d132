/*
 * Reloads statistics for the date of a selected option; the MapModel it receives must be a
 * DateWeek, or the cast throws ClassCastException.
 */
package com.quavolia.model.teacherbj.ui;

import com.quavolia.request.MapModel;
import com.quavolia.model.banjiquan.adapter.OptionSelectListener;
import com.quavolia.model.teacherbj.entity.DateWeek;

class KaoqinItemSelectListener implements OptionSelectListener {

	final KaoqinStaticsActivity activity;
	
	KaoqinItemSelectListener(KaoqinStaticsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onSelect(int position, MapModel model) {
		DateWeek weekModel = (DateWeek) model;
		activity.loadStatistics(weekModel.date);
	}

}
