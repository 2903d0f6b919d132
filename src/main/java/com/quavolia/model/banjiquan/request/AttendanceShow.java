/*
 * Fetches a child's attendance. execute stores info[0] as the child id and starts an
 * AttendanceShowRequest. onSuccess forwards the msg object as what 110 when status is "1", or the
 * msg text as what 111 otherwise.
 */
package com.quavolia.model.banjiquan.request;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import com.library.http.client.api.callback.MapCallback;

/**
 * 获取孩子的考勤信息
 * child_id string 孩子的id
 */
public class AttendanceShow extends MapCallback {

	private Handler handler;
	
	public AttendanceShow(Handler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void onFailure(int errorId, String msg) {
		handler.sendEmptyMessage(111);
	}

	String childId;
	
	@Override
	public void onSuccess(Map map) {

		String status = getString("status", map);

		if ("1".equals(status)) {
			Message msg = handler.obtainMessage();
			// The payload is passed on unparsed, as whatever getObject returns, so the Handler
			// must know its type.
			msg.obj = getObject("msg", map);
			msg.what = 110;
			handler.sendMessage(msg);
		} else {
			String msg = getString("msg", map);
			Message m = handler.obtainMessage();
			m.what = 111;
			m.obj = msg;
			handler.sendMessage(m);
		}
	}

	public void execute(String... info) {
		// At least one argument is needed; with none, info[0] throws
		// ArrayIndexOutOfBoundsException before any request starts.
		childId = info[0];
		new AttendanceShowRequest(this,listener).execute();
	}
	
	
}
