/*
 * Sends a child id and an article id to the noticelog endpoint through a NoticeLogRequest. The
 * reply becomes what 133 on status "1", or 134 otherwise. The server's msg is attached only when
 * status is not "1".
 */
package com.quavolia.model.banjiquan.request;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import com.library.http.client.api.callback.MapCallback;

/**
 * 添加家长查看通知的记录
 * 
 */
public class NoticeLog extends MapCallback {

	private Handler handler;
	public NoticeLog(Handler handler) {
		super();
		this.handler = handler;
	}
	@Override
	public void onFailure(int errorId, String msg) {
		// Sent without an obj, so a Handler for 134 must accept a null obj.
		handler.sendEmptyMessage(134);
	}

	String childId,articleId;

	@Override
	public void onSuccess(Map map) {

		String status = getString("status", map);

		if ("1".equals(status)) {
			handler.sendEmptyMessage(133);
		} else {
			String msg = getString("msg", map);
			Message m = handler.obtainMessage();
			m.what = 134;
			m.obj = msg;
			handler.sendMessage(m);
		}
	}

	public void execute(String... info) {
		// info[0] is the child and info[1] the article, the reverse of CheckHomework.execute's
		// order.
		childId = info[0];
		articleId = info[1];
		new NoticeLogRequest(this,listener).execute();
	}
	
	
}
