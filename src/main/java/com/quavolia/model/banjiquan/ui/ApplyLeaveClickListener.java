/*
 * Routes taps on the leave-application screen to the activity that owns it. The reason row opens a
 * single-choice dialog with the current reasonIndex preselected. The date fields show the
 * activity's start or end picker. The title button submits the leave.
 */
package com.quavolia.model.banjiquan.ui;

import android.view.View;

import com.quavolia.R;
import com.quavolia.util.ActivityNavigator;

class ApplyLeaveClickListener implements View.OnClickListener {
	final ApplyLeaveActivity activity;

	ApplyLeaveClickListener(ApplyLeaveActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_reason:
			this.activity.showChoiceDialog("请选择请假原因",
					ApplyLeaveActivity.reasons,
					this.activity.reasonIndex);
			break;
		case R.id.textTil:
			// The leave list is opened without any extras.
			ActivityNavigator.start(this.activity, LeaveListActivity.class);
			break;
		case R.id.tv_start_date:
			this.activity.startPicker.show();
			break;
		case R.id.tv_end_date:
			this.activity.endPicker.show();
			break;
		case R.id.btn_title_right:
			this.activity.submitLeave();
			break;
		}
		
	}

}
