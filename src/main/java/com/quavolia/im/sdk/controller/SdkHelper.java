/*
 * Base for IM setup. onInit(Context) stores the context, asks the subclass for its settings model,
 * then initialises the chat SDK and registers notification and connection listeners. Subclasses
 * adapt it by overriding hooks that by default do nothing or return null.
 */
package com.quavolia.im.sdk.controller;

import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMError;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.OnMessageNotifyListener;
import com.easemob.chat.OnNotificationClickListener;
import com.quavolia.im.sdk.model.SdkModel;

/**
 * IM初始化：注册通知与连接监听
 */
public abstract class SdkHelper {
	public Context appContext;
	private SdkModel model;

	public void onInit(Context context) {
		appContext = context;
		// Created before onInit() runs, so the hooks it calls can already read getModel().
		model = createModel();
		onInit();
	}

	protected void onInit() {
		EMChatManager manager = EMChatManager.getInstance();
		manager.init(appContext);
		manager.setNotifyListener(getMessageNotifyListener());
		manager.setNotificationClickListener(getNotificationClickListener());
		manager.addConnectionListener(new EMConnectionListener() {
			@Override
			public void onDisconnected(int error) {
				// Only a login conflict and removal of the account reach the hooks; other
				// disconnect codes are dropped.
				if (error == EMError.CONNECTION_CONFLICT) {
					onConnectionConflict();
				} else if (error == EMError.USER_REMOVED) {
					onCurrentAccountRemoved();
				}
			}
		});
		initEventListeners();
	}

	protected void initEventListeners() {
	}

	protected OnMessageNotifyListener getMessageNotifyListener() {
		return null;
	}

	protected OnNotificationClickListener getNotificationClickListener() {
		return null;
	}

	protected void onConnectionConflict() {
	}

	protected void onCurrentAccountRemoved() {
	}

	protected abstract SdkModel createModel();

	public SdkModel getModel() {
		return model;
	}

	public void logout(EMCallBack callback) {
		EMChatManager.getInstance().logout(callback);
	}
}
