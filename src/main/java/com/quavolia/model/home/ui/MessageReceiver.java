/*
 * Routes an incoming chat-message broadcast. The message is loaded from EMChatManager by the
 * intent's "msgid". When it does not belong to the conversation open in ChatActivity, the
 * broadcast is aborted and MainActivity.handleMessage takes the message; otherwise the broadcast
 * goes on to later receivers.
 */
package com.quavolia.model.home.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.quavolia.im.chatui.ui.ChatActivity;

class MessageReceiver extends BroadcastReceiver {

	final MainActivity activity;

	MessageReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String from = intent.getStringExtra("from");
		String msgId = intent.getStringExtra("msgid");

		EMMessage message = EMChatManager.getInstance().getMessage(msgId);
		//不是当前会话的消息时，拦截广播并交给主页面处理
		if (ChatActivity.instance == null || (message.getChatType() == ChatType.GroupChat ? !message.getTo().equals(ChatActivity.instance.getChatTarget()) : !from.equals(ChatActivity.instance.getChatTarget()))) {
			abortBroadcast();
			activity.handleMessage(message);
		}

	}
}
