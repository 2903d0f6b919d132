/*
 * Acts as the confirm button of the clear-cache dialog and runs the activity's cacheClearThread on
 * the application executor instead of the UI thread.
 */
package com.quavolia.model.my.ui;

import android.view.View;

import com.quavolia.MaiyaApplication;

class CacheClearConfirmListener implements View.OnClickListener{
	
	final SettingActivity activity;
	CacheClearConfirmListener(SettingActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The executor calls only the run method of this Thread object; the thread itself is not
		// started.
		MaiyaApplication.getInstance().getExecutor().execute(activity.cacheClearThread);
	}
}
