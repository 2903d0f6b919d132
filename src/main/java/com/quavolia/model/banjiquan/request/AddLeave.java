/*
 * Submits a leave request. setParams stores eight values, execute hands this object to an
 * AddLeaveRequest, and the reply becomes a Handler message. That message is what 110 when status
 * is "1", or 111 with the server's msg otherwise. Several other callbacks in this package send the
 * same 110 and 111 codes, so a Handler shared between them cannot tell them apart by what alone.
 */
package com.quavolia.model.banjiquan.request;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import com.library.http.client.api.callback.MapCallback;

/**
 * 请假
 */
public class AddLeave extends MapCallback {

	private Handler handler;
	
	public AddLeave(Handler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void onFailure(int errorId, String msg) {
		handler.sendEmptyMessage(111);
	}

	/**
	 * These are package-private so AddLeaveRequest can read them. All stay null until setParams
	 * runs.
	 */
	String uid,childId,classId,startTime,endTime,note,causation,type;
	public void setParams(String uid_, String childId_, String classId_,
			String startTime_, String endTime_,String note_, String causation_, String type_) {
		uid = uid_;
		childId = childId_;
		classId = classId_;
		startTime = startTime_;
		endTime = endTime_;
		note = note_;
		causation = causation_;
		type = type_;
	}

	@Override
	public void onSuccess(Map map) {

		String status = getString("status", map);

		if ("1".equals(status)) {
			handler.sendEmptyMessage(110);
		} else {
			String msg = getString("msg", map);
			Message m = handler.obtainMessage();
			m.what = 111;
			m.obj = msg;
			handler.sendMessage(m);
		}
	}

	public void execute(String... info) {
		new AddLeaveRequest(this,listener).execute();
	}
	
	
}
