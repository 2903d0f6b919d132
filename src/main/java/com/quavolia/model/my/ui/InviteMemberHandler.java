/*
 * Handles the invite request's result on the main thread: hides loading, then shows the sent state
 * on 110 or the error text from msg.obj on 111.
 */
package com.quavolia.model.my.ui;

import android.os.Handler;
import android.os.Message;

class InviteMemberHandler extends Handler{

	final InviteOtherMemberActivity activity;
	InviteMemberHandler(InviteOtherMemberActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.hideLoading();

		switch (msg.what) {
		case 110: // 邀请成功
			activity.showInviteSent();
			break;
		case 111: // 请求失败
			// Other codes and a null error payload only hide loading and tell the user nothing.
			if(msg.obj != null){
				activity.showToast((String)msg.obj);
			}
			break;
		default:
			break;
		}
	}
}
