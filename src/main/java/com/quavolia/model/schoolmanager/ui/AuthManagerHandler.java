/*
 * Handles replies for the authorization screen, hiding the loading indicator before acting on
 * msg.what.
 */
package com.quavolia.model.schoolmanager.ui;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class AuthManagerHandler extends Handler{

	final AuthManagerActivity activity;

	AuthManagerHandler(AuthManagerActivity activity) {

		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.hideLoading();
		switch (msg.what) {
			case 110:
				if(msg.obj != null){
					ArrayList users = (ArrayList) msg.obj;
					// Appends to authList without clearing it first.
					activity.authList.addAll(users);
					activity.adapter.notifyDataSetChanged();
				}
				break;
			case 111:
				if(msg.obj != null){
					activity.showToast((String) msg.obj);
				}
				break;
			case 120:
				// Only this case closes the screen; the error cases show their message and leave
				// it open.
				activity.showToast("授权成功！");
				activity.finish();
				break;
			case 121:
				if(msg.obj != null){
					activity.showToast((String) msg.obj);
				}
				break;
			default:
				break;
		}
	}
}
