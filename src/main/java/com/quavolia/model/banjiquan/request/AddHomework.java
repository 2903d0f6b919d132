/*
 * Submits homework for a child against an article. setParams stores the user, child, article,
 * content and photo values, and execute passes this object to an AddHomeworkRequest that reads
 * them. The reply becomes what 137 on status "1", or 138 otherwise.
 */
package com.quavolia.model.banjiquan.request;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import com.library.http.client.api.callback.MapCallback;

/**
 * 发布作业
 */
public class AddHomework extends MapCallback {

	private Handler handler;
	
	public AddHomework(Handler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void onFailure(int errorId, String msg) {
		// No obj is attached, so code handling 138 must cope with a null obj as well as the
		// server's msg text.
		handler.sendEmptyMessage(138);
	}

	String uid;
	String childId;
	String articleId;
	String content;
	String photosInfo;
	public void setParams(String user_id,String child_id,String article_id
			,String content_,String pictures) {
		
		uid = user_id;
		childId = child_id;
		articleId = article_id;
		content = content_;
		photosInfo = pictures;
	}
	
	@Override
	public void onSuccess(Map map) {

		String status = getString("status", map);

		if ("1".equals(status)) {
			handler.sendEmptyMessage(137);
		} else {
			String msg = getString("msg", map);
			Message m = handler.obtainMessage();
			m.what = 138;
			m.obj = msg;
			handler.sendMessage(m);
		}
	}

	/**
	 * Nothing is read from info, so setParams must be called first.
	 */
	public void execute(String... info) {
		new AddHomeworkRequest(this,listener).execute();
	}
	
	
}
