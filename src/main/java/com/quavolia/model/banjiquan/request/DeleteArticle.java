/*
 * Deletes a notice by id. execute stores info[0] and starts a DeleteArticleRequest. The reply is
 * reported as what 110 with no obj on status "1", or as what 111 otherwise.
 */
package com.quavolia.model.banjiquan.request;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import com.library.http.client.api.callback.MapCallback;

/**
 * 删除通知
 */
public class DeleteArticle extends MapCallback {

	private Handler handler;
	
	public DeleteArticle(Handler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void onFailure(int errorId, String msg) {
		handler.sendEmptyMessage(111);
	}

	String articleId;
	
	@Override
	public void onSuccess(Map map) {

		String status = getString("status", map);

		if ("1".equals(status)) {
			// The message is obtained and sent with only what set, the same effect as
			// sendEmptyMessage(110).
			Message msg = handler.obtainMessage();
			msg.what = 110;
			handler.sendMessage(msg);
		} else {
			// A rejection carries the server's msg text, while the onFailure path carries none.
			String msg = getString("msg", map);
			Message m = handler.obtainMessage();
			m.what = 111;
			m.obj = msg;
			handler.sendMessage(m);
		}
	}

	public void execute(String... info) {
		articleId = info[0];
		new DeleteArticleRequest(this,listener).execute();
	}
	
	
}
