/*
 * Turns a tapped message notification into an intent that opens ChatActivity for the message's
 * conversation.
 */
package com.quavolia;

import android.content.Intent;

import com.easemob.chat.EMMessage;
import com.easemob.chat.OnNotificationClickListener;
import com.quavolia.im.chatui.ui.ChatActivity;

class NotificationClickHandler implements OnNotificationClickListener{
	final ImHelper helper;
	
	NotificationClickHandler(ImHelper helper){
		this.helper=helper;
	}
	@Override
	public Intent onNotificationClick(EMMessage message) {
		Intent intent = new Intent(helper.appContext, ChatActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// For a group message, the recipient (getTo) identifies the group chat; other chats are
		// keyed by the sender.
		intent.putExtra("userId", message.getChatType() == EMMessage.ChatType.GroupChat ? message.getTo() : message.getFrom());
		return intent;
	}

}
