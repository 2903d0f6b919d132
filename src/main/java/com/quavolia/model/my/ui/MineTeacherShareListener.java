/*
 * Acts as the confirm button of MineTeacherFragment's share dialog and passes the host activity to
 * WeChatShareHelper.share.
 */
package com.quavolia.model.my.ui;

import android.view.View;

import com.quavolia.wxapi.WeChatShareHelper;

class MineTeacherShareListener implements View.OnClickListener{

	final MineTeacherFragment fragment;
	MineTeacherShareListener(MineTeacherFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		WeChatShareHelper.share(fragment.activity);
	}
}
