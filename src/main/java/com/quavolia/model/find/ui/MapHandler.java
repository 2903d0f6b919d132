/*
 * Hides MapActivity's loading indicator when message 2 arrives and ignores every other message.
 */
package com.quavolia.model.find.ui;

import android.os.Handler;
import android.os.Message;

class MapHandler extends Handler {
	final MapActivity activity;

	MapHandler(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what){
			case 2:
				activity.hideLoading();
				break;
		}
	}
}
