/*
 * Cancel action of the forced-update dialog; it calls the application's exit method and ignores
 * the clicked view.
 */
package com.quavolia.model.my.update;

import android.view.View;

import com.quavolia.MaiyaApplication;

/** 方法描述：强制升级-退出 */
class ExitClickListener implements View.OnClickListener {
	
	final UpdateChecker owner;
	
	@Override
	public void onClick(View view) {
		MaiyaApplication.getInstance().exit();
	}
	
	ExitClickListener(UpdateChecker owner) {
		this.owner = owner;
	}
}
