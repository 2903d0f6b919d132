/*
 * Forwards a growth-record entry. execute takes the entry id, user id and child id, then starts a
 * ForwardGrowUpRequest with this object as both owner and listener. The JSON reply therefore
 * returns to onSuccess here. Status "1" yields what 114; any other status yields 115 with the msg
 * text.
 */
package com.quavolia.model.banjiquan.request;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

import com.library.http.client.api.callback.JsonCallback;
import com.quavolia.request.JsonHelper;

/**
 * 转发成长档案内容
 */
public class ForwardGrowUp extends JsonCallback {

	private Handler handler;
	
	public ForwardGrowUp(Handler handler) {
		super();
		this.handler = handler;
	}

	@Override
	protected void onFailure(int errorId, String msg, Object... info) {
		// 访问服务器失败
		handler.sendEmptyMessage(115);
	}

	@Override
	protected void onSuccess(JSONObject json, Object... info) {
		
		String status = JsonHelper.getString("status",json);
		
		if("1".equals(status)){
			handler.sendEmptyMessage(114);
		}else{
			String msg = JsonHelper.getString("msg", json);
			Message m = handler.obtainMessage();
			m.what = 115;
			m.obj = msg;
			handler.sendMessage(m);
		}
	}

	String uid,childId,id;
	
	@Override
	public void execute(String... info) {
		id = info[0];
		uid = info[1];
		childId = info[2];
		// Passing this as the RequestListener compiles because JsonCallback is one. The
		// MapCallback classes pass their inherited listener instead.
		new ForwardGrowUpRequest(this,this).execute();
	}
}
