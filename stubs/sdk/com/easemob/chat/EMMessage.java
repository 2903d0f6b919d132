// Stand-in for the EaseMob IM SDK 2.x: one text message, kept in memory by EMChatManager.
package com.easemob.chat;

import java.util.UUID;

public class EMMessage {
	public enum Type {
		TXT
	}

	public enum ChatType {
		Chat, GroupChat
	}

	private final String msgId = UUID.randomUUID().toString();
	private final String from;
	private final String to;
	private final String text;

	EMMessage(String from, String to, String text) {
		this.from = from;
		this.to = to;
		this.text = text;
	}

	public static EMMessage createTxtSendMessage(String text, String to) {
		return new EMMessage(EMChatManager.getInstance().getCurrentUser(), to, text);
	}

	public String getMsgId() {
		return msgId;
	}

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}

	public Type getType() {
		return Type.TXT;
	}

	public ChatType getChatType() {
		// Always Chat in this stub, unlike the SDK, whose messages can carry the GroupChat type.
		return ChatType.Chat;
	}

	public String getText() {
		return text;
	}
}
