/*
 * Acts as the confirm button of MineFragment's share dialog and passes the host activity to
 * WeChatShareHelper.share, which performs the share.
 */
package com.quavolia.model.my.ui;

import android.view.View;

import com.quavolia.wxapi.WeChatShareHelper;

class MineFragmentShareListener implements View.OnClickListener{
	final MineFragment  fragment;
	MineFragmentShareListener(MineFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		WeChatShareHelper.share(fragment.activity);
	}
}
