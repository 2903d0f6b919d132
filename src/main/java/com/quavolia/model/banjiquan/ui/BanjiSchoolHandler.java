/*
 * Handles the reply to a class-binding lookup for the home fragment, and every message hides
 * loading. A 110 message that carries a SchoolClassInfo opens the school detail screen with it. A
 * 111 message toasts its text.
 */
package com.quavolia.model.banjiquan.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.quavolia.model.banjiquan.data.SchoolClassInfo;
import com.quavolia.model.find.ui.SchoolDetailActivity;

class BanjiSchoolHandler extends Handler {
	final BanjiHomeFragment fragment;

	BanjiSchoolHandler(BanjiHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message message) {
		fragment.activity.hideLoading();
		switch (message.what) {
		case 110:
			if (message.obj != null) {
				SchoolClassInfo schoolClass = (SchoolClassInfo) (message.obj);
				Intent intent = new Intent(fragment.activity, SchoolDetailActivity.class);
				// Passing the object as an Intent extra needs a putExtra-compatible type, such as
				// Parcelable or Serializable.
				intent.putExtra("GetBoundBean", schoolClass);
				fragment.activity.startActivity(intent);
			}
			break;
		case 111:
			if (message.obj != null)
				fragment.activity.showToast((String) message.obj);
			break;
		default:
			break;
		}
	}

}
