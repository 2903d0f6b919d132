/*
 * Lists the SDK's contacts and, in a second list, each conversation that has a last message, shown
 * as "user: digest". Both lists are reloaded in onResume, so coming back from a chat shows its
 * newest message. Tapping a row in either list opens ChatActivity for that user. A long press on a
 * contact opens OtherGrowthActivity with a PhoneUserBean built from the contact's user name.
 */
package com.quavolia.im.chatui.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMConversation;
import com.quavolia.R;
import com.quavolia.im.chatui.bean.PhoneUserBean;
import com.quavolia.im.chatui.util.MessageUtils;
import com.quavolia.model.growth.ui.OtherGrowthActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息：联系人与会话列表。点击进入聊天，长按联系人查看其成长记
 */
public class ImMainAtivity extends Activity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	private ListView contactList;
	private final List<String> contacts = new ArrayList<String>();
	/**
	 * Parallel to conversationRows: index i of both names the same conversation, which onItemClick
	 * relies on.
	 */
	private final List<String> conversationUsers = new ArrayList<String>();
	private final List<String> conversationRows = new ArrayList<String>();
	private ArrayAdapter<String> contactAdapter;
	private ArrayAdapter<String> conversationAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.im_activity_main);
		contactList = (ListView) findViewById(R.id.contact_list);
		ListView conversationList = (ListView) findViewById(R.id.conversation_list);
		contactAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, contacts);
		conversationAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, conversationRows);
		contactList.setAdapter(contactAdapter);
		conversationList.setAdapter(conversationAdapter);
		contactList.setOnItemClickListener(this);
		contactList.setOnItemLongClickListener(this);
		conversationList.setOnItemClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		contacts.clear();
		contacts.addAll(EMContactManager.getInstance().getContactUserNames());
		contactAdapter.notifyDataSetChanged();
		conversationUsers.clear();
		conversationRows.clear();
		for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
			// Conversations without a message are skipped, since there is no last message to
			// digest.
			if (conversation.getLastMessage() != null) {
				conversationUsers.add(conversation.getUserName());
				conversationRows.add(conversation.getUserName() + ": " + MessageUtils.getMessageDigest(conversation.getLastMessage(), this));
			}
		}
		conversationAdapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ChatActivity.class);
		// Any list other than the contact list, here only the conversation list, takes its user
		// from conversationUsers.
		intent.putExtra("userId", parent == contactList ? contacts.get(position) : conversationUsers.get(position));
		startActivity(intent);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		PhoneUserBean user = new PhoneUserBean();
		// The long-press listener is set only on the contact list, so position indexes contacts.
		// The user name fills both name and userId.
		user.name = contacts.get(position);
		user.userId = contacts.get(position);
		user.extraInfo = "";
		Intent intent = new Intent(this, OtherGrowthActivity.class);
		intent.putExtra("PhoneUserBean", user);
		startActivity(intent);
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}
}
