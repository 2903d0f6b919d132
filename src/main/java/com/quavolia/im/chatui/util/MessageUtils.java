/*
 * Gives the display text of a chat message, which is its text body.
 */
package com.quavolia.im.chatui.util;

import android.content.Context;

import com.easemob.chat.EMMessage;

public class MessageUtils {
	/**
	 * 消息的文字摘要
	 */
	public static String getMessageDigest(EMMessage message, Context context) {
		return message.getText();
	}
}
