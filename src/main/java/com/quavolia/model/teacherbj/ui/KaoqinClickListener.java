/*
 * Shared click handler for the attendance screen's two rows. It picks the target by view id,
 * opening either the parent leave list or the attendance statistics screen, and ignores any other
 * view.
 */
package com.quavolia.model.teacherbj.ui;

import android.content.Intent;
import android.view.View;

import com.quavolia.R;
import com.quavolia.model.banjiquan.ui.LeaveListActivity;

/**
 * 班级考勤页面小界面点击事件
 */
class KaoqinClickListener implements View.OnClickListener {
	final BanjiKaoqinActivity activity;

	KaoqinClickListener(BanjiKaoqinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
		case R.id.banjiParentLeaveLayout:
		    // 跳转到家长请假列表页
			intent = new Intent(this.activity, LeaveListActivity.class);
			this.activity.startActivity(intent);
			break;
		case R.id.kaoqinStaticLayout:
		    // 跳转到考勤统计页
			intent = new Intent(this.activity, KaoqinStaticsActivity.class);
			this.activity.startActivity(intent);
			break;
		default:
			break;
		}
	}
}
