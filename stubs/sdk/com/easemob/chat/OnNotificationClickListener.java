// Stand-in for the EaseMob IM SDK 2.x: gives the Intent that a tap on the new-message notification starts.
package com.easemob.chat;

import android.content.Intent;

public interface OnNotificationClickListener {
	Intent onNotificationClick(EMMessage message);
}
