/*
 * Adapts the chat SDK helper to this app by plugging in the model, the notification text and the
 * notification-click handling. It reacts to a connection conflict or a removed account by
 * reopening MainActivity with a matching boolean extra. It also keeps a contact map that callers
 * set and read, and that the wrapped logout callback clears on success. After the base event
 * listeners are set up, it registers a receiver for incoming voice calls.
 */
package com.quavolia;

import android.content.Intent;
import android.content.IntentFilter;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.OnMessageNotifyListener;
import com.easemob.chat.OnNotificationClickListener;
import com.quavolia.im.chatui.receiver.VoiceCallReceiver;
import com.quavolia.im.sdk.controller.SdkHelper;
import com.quavolia.im.sdk.model.SdkModel;
import com.quavolia.model.home.ui.MainActivity;

import java.util.Map;

public class ImHelper extends SdkHelper {
	@Override
	protected void onInit() {
		super.onInit();
	}
	
	private Map contactList;
	public void setContactList(Map contactList) {
		this.contactList = contactList;
	}
	@Override
	protected OnMessageNotifyListener getMessageNotifyListener() {
		return new MessageNotifier(this);
	}

	@Override
	protected OnNotificationClickListener getNotificationClickListener() {
		return new NotificationClickHandler(this);
	}

	@Override
	protected void onConnectionConflict() {
		// Starting an activity from a context that is not an Activity needs
		// FLAG_ACTIVITY_NEW_TASK.
		Intent intent = new Intent(appContext, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("conflict", true);
		appContext.startActivity(intent);
	}

	@Override
	protected void onCurrentAccountRemoved() {
		Intent intent = new Intent(appContext, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("account_removed", true);
		appContext.startActivity(intent);
	}

	@Override
	protected void initEventListeners() {
		super.initEventListeners();
		IntentFilter callFilter = new IntentFilter(
				EMChatManager.getInstance().getIncomingVoiceCallBroadcastAction());
		appContext.registerReceiver(new VoiceCallReceiver(), callFilter);
	}

	@Override
	protected SdkModel createModel() {
		return new ImChatHelper(appContext);
	}

	
	public Map getContactList() {
		return contactList;
	}
	
	@Override
	public void logout(final EMCallBack callback) {
		// Wraps the caller's callback so that the contact map is cleared before the caller hears
		// of success.
		super.logout(new LogoutCallback(this,callback));
	}

}
