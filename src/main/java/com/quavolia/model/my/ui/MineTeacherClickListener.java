/*
 * Routes clicks on the teacher "mine" tab by view id. The settings, auth manager and avatar rows
 * each open an activity. The share row logs a tracking event and shows the fragment's share
 * dialog.
 */
package com.quavolia.model.my.ui;

import android.view.View;

import com.quavolia.R;
import com.quavolia.model.schoolmanager.ui.AuthManagerActivity;
import com.quavolia.util.ActivityNavigator;

class MineTeacherClickListener implements View.OnClickListener{

	final MineTeacherFragment  fragment;
	MineTeacherClickListener(MineTeacherFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_setting:
			ActivityNavigator.start(fragment.activity, SettingActivity.class);
			break;
		case R.id.ll_shaare:
			// This uses the same event name as MineFragmentClickListener, so shares from both tabs
			// are counted under one event.
			fragment.activity.trackEvent("0005_recommend");
			fragment.showShareDialog();
			break;
		case R.id.ll_authManger:
			ActivityNavigator.start(fragment.activity, AuthManagerActivity.class);
			break;
		case R.id.ll_headpic:
			ActivityNavigator.start(fragment.activity, SetHeadPicActivity.class);
			break;
		}
	}
}
