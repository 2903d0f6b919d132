/*
 * Sends a new notice to the server. The caller builds this with a Handler, fills the fields
 * through setParams, then calls execute. execute hands this object to an AddArticleRequest, which
 * reads those fields. The reply arrives in onSuccess or onFailure and becomes a Handler message:
 * what 114 when status is "1", otherwise 115.
 */
package com.quavolia.model.banjiquan.request;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import com.library.http.client.api.callback.MapCallback;

/**
 * 发布通知内容
 */
public class AddArticle extends MapCallback {

	private Handler handler;
	
	public AddArticle(Handler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void onFailure(int errorId, String msg) {
		// No obj is attached here, so a Handler for 115 must accept a null obj as well as the
		// server's msg text.
		handler.sendEmptyMessage(115);
	}

	String uid;
	String type;
	String schoolId;
	String classId;
	String title;
	String content;
	String photosInfo;
	public void setParams(String user_id,String type_,String school_id,String class_id,
			String title_,String content_,String pictures) {
		
		uid = user_id;
		type = type_;
		schoolId = school_id;
		classId = class_id;
		title = title_;
		content = content_;
		photosInfo = pictures;
	}
	
	@Override
	public void onSuccess(Map map) {

		String status = getString("status", map);

		if ("1".equals(status)) {
			handler.sendEmptyMessage(114);
		} else {
			String msg = getString("msg", map);
			Message m = handler.obtainMessage();
			m.what = 115;
			m.obj = msg;
			handler.sendMessage(m);
		}
	}

	/**
	 * Values come only from the fields, so setParams must run before execute.
	 */
	public void execute(String... info) {
		new AddArticleRequest(this,listener).execute();
	}
	
	
}
