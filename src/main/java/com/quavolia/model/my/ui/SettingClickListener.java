/*
 * Routes clicks on the settings rows by view id to update checking, navigation, logout, the
 * clear-cache dialog or the feedback screen.
 */
package com.quavolia.model.my.ui;

import android.content.Intent;
import android.view.View;

import com.quavolia.MaiyaApplication;
import com.quavolia.R;
import com.quavolia.model.logon.ui.LogonActivity;
import com.quavolia.model.my.update.UpdateChecker;
import com.quavolia.util.ActivityNavigator;

class SettingClickListener implements View.OnClickListener{

	final SettingActivity activity;
	SettingClickListener(SettingActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_checkUpdate: //检查新版本
			UpdateChecker checker = new UpdateChecker(activity, false);
			checker.check();
			break;
		case R.id.ll_about:
			ActivityNavigator.start(activity, AboutUsActivity.class);
			break;
		case R.id.ll_logout:
			activity.trackEvent("0005_logout");
			MaiyaApplication.getInstance().logout();
			Intent intent = new Intent(activity, LogonActivity.class);
			// FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing LogonActivity in
			// the task; if none exists, a new one is started.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			MaiyaApplication.getInstance().logout();
			// Finishing removes the settings screen, so Back from the login screen cannot return
			// to it.
			activity.finish();
			break;
		case R.id.ll_headpic:
			ActivityNavigator.start(activity, SetHeadPicActivity.class);
			break;
		case R.id.ll_modifyPwd:
			ActivityNavigator.start(activity, ModifyPwdActivity.class);
			break;
			
		case R.id.ll_clearCache:
			// Clearing does not start here; it waits for confirmation in the dialog.
			activity.showClearCacheDialog();
			break;
		case R.id.ll_contactUs:
			ActivityNavigator.start(activity, ContactUsActivity.class);
			break;
		case R.id.ll_feedback:
			activity.openFeedback();
			break;
		}
	}
}
