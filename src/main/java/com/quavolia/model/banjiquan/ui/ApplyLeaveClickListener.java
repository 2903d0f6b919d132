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
		case R.id.reasonInput:
			this.activity.showChoiceDialog("请选择请假原因",
					ApplyLeaveActivity.reasons,
					this.activity.reasonIndex);
			break;
		case R.id.textTil:
			ActivityNavigator.open(this.activity, LeaveListActivity.class);
			break;
		case R.id.startInput:
			this.activity.p1.show();
			break;
		case R.id.endInput:
			this.activity.p2.show();
			break;
		case R.id.submitBtn:
			this.activity.submitLeave();
			break;
		}
		
	}

}
