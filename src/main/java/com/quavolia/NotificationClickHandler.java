package com.quavolia;

import android.content.Intent;

import com.easemob.chat.EMMessage;
import com.easemob.chat.OnNotificationClickListener;

class NotificationClickHandler implements OnNotificationClickListener{
	final ImHelper helper;
	
	NotificationClickHandler(ImHelper helper){
		this.helper=helper;
	}
	@Override
	public Intent onNotificationClick(EMMessage message) {
		return null;
	}

}
