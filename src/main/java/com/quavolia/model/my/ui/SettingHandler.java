/*
 * Receives message 1030 after the cache is cleared, hides loading and sets the size text to 0.0K;
 * any other code only hides loading.
 */
package com.quavolia.model.my.ui;

import android.os.Handler;
import android.os.Message;

class SettingHandler extends Handler{

	final SettingActivity activity;
	SettingHandler(SettingActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		activity.hideLoading();
		
		switch(msg.what){
		case 1030: // 缓存已清除
			// The clear-cache row's enabled state is left unchanged here; CacheSizeTask updates it
			// on the next resume.
			activity.cacheSizeText.setText("0.0K");
			break;
		default:
			break;
		}
	}
}
