/*
 * Shows one conversation, with the user named by the "userId" extra, as plain "sender: text" rows,
 * and sends typed text to that user. The rows are rebuilt from the SDK's stored conversation in
 * onCreate, after each send and on every new-message broadcast. The receiver is registered in
 * onCreate and unregistered in onDestroy. A static field exposes the live screen so other code can
 * ask whom it is chatting with.
 */
package com.quavolia.im.chatui.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.quavolia.R;
import com.quavolia.im.chatui.util.MessageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页面：与一个用户的会话（extra "userId"）
 */
public class ChatActivity extends Activity implements View.OnClickListener {
	/**
	 * Set in onCreate and null again after onDestroy.
	 */
	public static ChatActivity instance;

	private String toChatUsername;
	private EditText editText;
	/**
	 * Backing list of the adapter, changed in place, so each change needs notifyDataSetChanged.
	 */
	private final List<String> rows = new ArrayList<String>();
	private ArrayAdapter<String> adapter;
	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			refresh();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		instance = this;
		toChatUsername = getIntent().getStringExtra("userId");
		((TextView) findViewById(R.id.chat_name)).setText(toChatUsername);
		editText = (EditText) findViewById(R.id.et_sendmessage);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows);
		((ListView) findViewById(R.id.list)).setAdapter(adapter);
		findViewById(R.id.btn_send).setOnClickListener(this);
		// 当前会话的新消息（不是当前会话的已被主页面拦截）
		registerReceiver(receiver, new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction()));
		refresh();
	}

	public String getChatTarget() {
		return toChatUsername;
	}

	@Override
	public void onClick(View v) {
		String text = editText.getText().toString().trim();
		// trim() makes whitespace-only input empty, so it is not sent.
		if (text.length() > 0) {
			EMChatManager.getInstance().sendMessage(EMMessage.createTxtSendMessage(text, toChatUsername));
			editText.setText("");
			refresh();
		}
	}

	/**
	 * Clears and refills all rows, so they mirror the conversation's full message list rather than
	 * appending to it.
	 */
	void refresh() {
		rows.clear();
		for (EMMessage message : EMChatManager.getInstance().getConversation(toChatUsername).getAllMessages()) {
			rows.add(message.getFrom() + ": " + MessageUtils.getMessageDigest(message, this));
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
		instance = null;
	}
}
