/*
 * Builds the notification ticker for a new message as "sender: digest", masking short bracketed
 * codes in text messages. The other callbacks return null or 0.
 */
package com.quavolia;

import com.easemob.chat.EMMessage;
import com.easemob.chat.OnMessageNotifyListener;
import com.quavolia.im.chatui.util.MessageUtils;

class MessageNotifier implements OnMessageNotifyListener{
	
	final ImHelper helper;
	
	MessageNotifier(ImHelper helper){
		this.helper=helper;
	}
	
	@Override
	public String onNewMessageNotify(EMMessage message) {
		String ticker = MessageUtils.getMessageDigest(message, helper.appContext);
		// The pattern matches two or three characters in brackets, so "hi [ab]" becomes "hi [表情]"
		// while "[a]" and "[abcd]" stay unchanged.
		if (message.getType() == EMMessage.Type.TXT) {
			// emoji codes like "[xx]" are shown as a placeholder
			ticker = ticker.replaceAll("\\[.{2,3}\\]", "[表情]");
		}
		return message.getFrom() + ": " + ticker;
	}

	@Override
	public String onLatestMessageNotify(EMMessage message, int fromUsersNum, int messageNum) {
		return null;
	}

	@Override
	public int onSetSmallIcon(EMMessage message) {
		return 0;
	}

	@Override
	public String onSetNotificationTitle(EMMessage message) {
		return null;
	}

}
