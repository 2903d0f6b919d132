/*
 * Shows a fetched homework entry, and every message hides loading. A 110 message shows the first
 * PhotoDiary of the returned list, and a 111 message toasts its text.
 */
package com.quavolia.model.banjiquan.ui;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import com.quavolia.model.banjiquan.data.PhotoDiary;

class HomeworkDetailHandler extends Handler {
	final HomeworkDetailActivity activity;

	HomeworkDetailHandler(HomeworkDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		activity.hideLoading();
		switch (message.what) {
		case 110:
			if (message.obj != null) {
				ArrayList<PhotoDiary> items = (ArrayList<PhotoDiary>) message.obj;
				// The list must hold at least one item, since get(0) throws on an empty list. Any
				// further items are ignored.
				activity.showHomework(items.get(0));
			}
			break;
		case 111:
			if (message.obj != null)
				activity.showToast((String) message.obj);
			break;
		default:
			break;
		}
		
	}

}
