/*
 * Renders one month of attendance from a reply map, and every message hides loading. A 110 message
 * reads an optional month value for the title and parses the data entry into records, which are
 * then marked. A 111 message toasts its text.
 */
package com.quavolia.model.banjiquan.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.Map;

import com.library.http.client.api.data.StringValue;
import com.quavolia.model.banjiquan.data.AttendanceRecord;

class KaoqinHandler extends Handler {
	final KaoqinActivity activity;

	KaoqinHandler(KaoqinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		activity.hideLoading();
		switch (message.what) {
		case 110:
			if (message.obj != null) {
				Map resultMap = (Map) message.obj;
				// Starts empty, so a reply without a month key leaves the current title untouched.
				String title = "";
				if (resultMap.containsKey("month")) {
					title = ((StringValue) resultMap.get("month")).getValue();
				}
				if (!TextUtils.isEmpty(title)) {
					activity.monthView.setText(title + "月考勤");
				}
				activity.records = AttendanceRecord.parseList("data", resultMap);
				// A null parse result leaves records null, and nothing is marked.
				if (activity.records != null) {
					activity.markAttendance();
				}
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
