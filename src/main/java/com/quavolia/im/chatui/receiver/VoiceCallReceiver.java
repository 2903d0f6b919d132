/*
 * Handles an incoming voice call only by logging the caller from the "from" extra at debug level.
 * No call screen opens.
 */
package com.quavolia.im.chatui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.util.EMLog;

/**
 * 语音来电（本应用没有通话界面，只记录）
 */
public class VoiceCallReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		EMLog.d("VoiceCallReceiver", "incoming voice call from " + intent.getStringExtra("from"));
	}
}
