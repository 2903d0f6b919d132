// Stand-in for the EaseMob IM SDK 2.x: login, messages and conversations, kept in memory. There is no IM server:
// a sent message stays in its conversation, and a test delivers an incoming one with deliverMessage.
package com.easemob.chat;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

public class EMChatManager {
	private static final EMChatManager instance = new EMChatManager();

	private Context context;
	private OnMessageNotifyListener notifyListener;
	private OnNotificationClickListener notificationClickListener;
	private final List<EMConnectionListener> connectionListeners = new ArrayList<EMConnectionListener>();
	private String currentUser;
	private String nick;
	private final Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();
	private final Hashtable<String, EMMessage> messages = new Hashtable<String, EMMessage>();
	private final Set<String> notifiedUsers = new HashSet<String>();
	private int notifiedCount;

	public static EMChatManager getInstance() {
		return instance;
	}

	// the app process starts: nothing is kept from an earlier run (this also keeps tests in one JVM apart)
	public synchronized void init(Context context) {
		this.context = context.getApplicationContext();
		connectionListeners.clear();
		currentUser = null;
		conversations.clear();
		messages.clear();
		notifiedUsers.clear();
		notifiedCount = 0;
		EMContactManager.getInstance().clear();
	}

	public void setNotifyListener(OnMessageNotifyListener listener) {
		notifyListener = listener;
	}

	public void setNotificationClickListener(OnNotificationClickListener listener) {
		notificationClickListener = listener;
	}

	public void addConnectionListener(EMConnectionListener listener) {
		connectionListeners.add(listener);
	}

	public String getNewMessageBroadcastAction() {
		return "easemob.newmsg";
	}

	public String getIncomingVoiceCallBroadcastAction() {
		return "easemob.incomingvoicecall.invite";
	}

	// answers on a background thread, as the SDK does; any user name and password are accepted
	public void login(final String username, String password, final EMCallBack callback) {
		new Thread() {
			@Override
			public void run() {
				currentUser = username;
				callback.onSuccess();
			}
		}.start();
	}

	public void logout(EMCallBack callback) {
		currentUser = null;
		conversations.clear();
		messages.clear();
		callback.onSuccess();
	}

	public String getCurrentUser() {
		return currentUser;
	}

	// the conversations are already in memory
	public void loadAllConversations() {
	}

	public boolean updateCurrentUserNick(String nick) {
		this.nick = nick;
		return true;
	}

	public EMMessage getMessage(String msgId) {
		return messages.get(msgId);
	}

	public synchronized EMConversation getConversation(String username) {
		EMConversation conversation = conversations.get(username);
		if (conversation == null) {
			conversation = new EMConversation(username);
			conversations.put(username, conversation);
		}
		return conversation;
	}

	public Hashtable<String, EMConversation> getAllConversations() {
		return conversations;
	}

	public void sendMessage(EMMessage message) {
		messages.put(message.getMsgId(), message);
		getConversation(message.getTo()).addMessage(message);
	}

	// raises the new-message notification with the texts of the OnMessageNotifyListener; its tap starts the
	// OnNotificationClickListener's Intent
	public void notifyMessage(EMMessage message) {
		notifiedUsers.add(message.getFrom());
		notifiedCount++;
		String ticker = notifyListener.onNewMessageNotify(message);
		String text = notifyListener.onLatestMessageNotify(message, notifiedUsers.size(), notifiedCount);
		String title = notifyListener.onSetNotificationTitle(message);
		int icon = notifyListener.onSetSmallIcon(message);
		Intent intent = notificationClickListener.onNotificationClick(message);
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(icon != 0 ? icon : context.getApplicationInfo().icon)
				.setTicker(ticker)
				.setContentTitle(title != null ? title : context.getPackageManager().getApplicationLabel(context.getApplicationInfo()))
				.setContentText(text != null ? text : ticker)
				.setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
				.build();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(341, notification);
	}

	// test hook: a text message from another user arrives; it is stored and the new-message broadcast is sent, ordered
	public EMMessage deliverMessage(String from, String text) {
		EMMessage message = new EMMessage(from, currentUser, text);
		messages.put(message.getMsgId(), message);
		getConversation(from).addMessage(message);
		Intent intent = new Intent(getNewMessageBroadcastAction());
		intent.putExtra("msgid", message.getMsgId());
		intent.putExtra("from", from);
		context.sendOrderedBroadcast(intent, null);
		return message;
	}

	// test hook: the server drops the connection with an EMError code, e.g. CONNECTION_CONFLICT
	public void disconnect(int error) {
		for (EMConnectionListener listener : connectionListeners) {
			listener.onDisconnected(error);
		}
	}
}
