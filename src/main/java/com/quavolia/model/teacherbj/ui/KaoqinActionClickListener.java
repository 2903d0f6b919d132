/*
 * Dispatches clicks on the statistics screen by view id. The submit button sends the current
 * dailyItems for the activity's class and queryDate. The two date buttons open a choice dialog
 * listing the three DateWeek entries of firstGroup or secondGroup. The outcome of a submit comes
 * back through activity.handler.
 */
package com.quavolia.model.teacherbj.ui;

import android.view.View;

import com.quavolia.R;
import com.quavolia.model.teacherbj.entity.DateWeek;
import com.quavolia.model.teacherbj.request.AddAttendanceCallback;
import com.quavolia.model.teacherbj.request.UpdateAttendanceCallback;

class KaoqinActionClickListener implements View.OnClickListener {
	
	final KaoqinStaticsActivity activity;

	KaoqinActionClickListener(KaoqinStaticsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnSubmit:
			// Nothing is sent without loaded statistics and at least one item. This check comes
			// before trackEvent, so an ignored tap records no event.
			if(activity.statistics == null || activity.dailyItems == null || activity.dailyItems.size() <= 0){
				return;
			}
			activity.trackEvent("0003_sendattendance");
			// nowStatus "1" sends a new record through AddAttendanceCallback; any other status,
			// including null, goes through UpdateAttendanceCallback.
			if("1".equals(activity.statistics.nowStatus)){
				AddAttendanceCallback add = new AddAttendanceCallback(activity.handler);
				add.setData(activity.getClassId(), activity.queryDate, activity.dailyItems);
				add.fetch();
			}else{
				UpdateAttendanceCallback update = new UpdateAttendanceCallback(activity.handler);
				update.setData(activity.getClassId(), activity.queryDate, activity.dailyItems);
				update.fetch();
			}
			// KaoqinMessageHandler hides this indicator again, as it does on every message it
			// receives.
			activity.showLoading();
			break;
		case R.id.fullAttendcaenceBtn:
			activity.trackEvent("0003_beforethreeday");
			// Unlike submit, the event is recorded before the check. A group that is null or does
			// not hold exactly three entries opens no dialog.
			if(activity.firstGroup == null || activity.firstGroup.size() != 3){
				return;
			}
			String[] firstMenu = new String[3];
			for(int i = 0; i < 3; ++i){
				firstMenu[i] = ((DateWeek) activity.firstGroup.get(i)).getValue();
			}
			activity.showChoiceDialog(1, "请选择查看日期", firstMenu, -1);
			break;
		case R.id.partAttendcanceBtn:
			activity.trackEvent("0003_afterthreeday");
			if(activity.secondGroup == null || activity.secondGroup.size() != 3){
				return;
			}
			String[] secondMenu = new String[3];
			for(int i = 0; i < 3; ++i){
				secondMenu[i] = ((DateWeek) activity.secondGroup.get(i)).getValue();
			}
			activity.showChoiceDialog(2, "请选择查看日期", secondMenu, -1);
			break;
		default:
			break;
		}
		
	}

}
