/*
 * Binds using an invitation code. execute stores info[0] as the code and starts a GetBoundRequest.
 * onSuccess sends SchoolClassInfo.parseOne of the msg entry as what 110 when status is "1", or the
 * msg text as what 111 otherwise.
 */
package com.quavolia.model.banjiquan.request;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import com.library.http.client.api.callback.MapCallback;
import com.quavolia.model.banjiquan.data.SchoolClassInfo;

/**
 * 班级圈_邀请码绑定接口
 */
public class GetBound extends MapCallback {

	private Handler handler;
	
	public GetBound(Handler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void onFailure(int errorId, String msg) {
		handler.sendEmptyMessage(111);
	}

	String code;
	
	@Override
	public void onSuccess(Map map) {

		String status = getString("status", map);

		if ("1".equals(status)) {
			Message msg = handler.obtainMessage();
			// The parsed result is sent without a null check, so the Handler receives whatever
			// parseOne returns.
			msg.obj = SchoolClassInfo.parseOne("msg", map);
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
		// At least one argument is required, or info[0] throws.
		code = info[0];
		new GetBoundRequest(this,listener).execute();
	}
	
	
}
