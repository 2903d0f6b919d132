/*
 * Acts as the confirm button of MineFragmentBasic's share dialog and passes the host activity to
 * WeChatShareHelper.share.
 */
package com.quavolia.model.my.ui;

import android.view.View;

import com.quavolia.wxapi.WeChatShareHelper;

class ShareWechatClickListener implements View.OnClickListener{
	final MineFragmentBasic  fragment;
	ShareWechatClickListener(MineFragmentBasic fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		WeChatShareHelper.share(fragment.activity);
	}
}
