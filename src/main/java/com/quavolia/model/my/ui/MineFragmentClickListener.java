/*
 * Routes clicks from MineFragment's five rows by view id. Four rows open activities through
 * ActivityNavigator. The share row logs a tracking event and then shows the fragment's share
 * dialog.
 */
package com.quavolia.model.my.ui;

import android.view.View;

import com.quavolia.R;
import com.quavolia.util.ActivityNavigator;

class MineFragmentClickListener implements View.OnClickListener{
	final MineFragment fragment;
	MineFragmentClickListener(MineFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_setting:
			// Navigation uses the fragment's host activity as the context.
			ActivityNavigator.start(fragment.activity, SettingActivity.class);
			break;
		case R.id.ll_inivteMember:
			ActivityNavigator.start(fragment.activity, InviteOtherMemberActivity.class);
			break;
		case R.id.ll_shaare:
			// The event is logged before the dialog opens, so it counts taps even when the share
			// is cancelled.
			fragment.activity.trackEvent("0005_recommend");
			fragment.showShareDialog();
			break;
		case R.id.ll_addBabay:
			ActivityNavigator.start(fragment.activity, AddChildActivity.class);
			break;
		case R.id.ll_headpic:
			ActivityNavigator.start(fragment.activity, SetHeadPicActivity.class);
			break;
		}
		
	}
}
