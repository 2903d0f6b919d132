/*
 * Sends a class binding request for an id, child id and class id. A status of "1" sends 120; any
 * other status sends 121 with the server message, and a network failure sends 121 with a null obj.
 */
package com.quavolia.model.find.loader;

import android.os.Handler;
import android.os.Message;

import com.library.http.client.api.callback.MapCallback;

import java.util.Map;

public class ClassBoundLoader extends MapCallback{

	String id;

	String childId;

	String classId;

	private Handler handler;

	public ClassBoundLoader(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onSuccess(Map map) {
		String status = getString("status", map);
		if("1".equals(status)){
			handler.sendEmptyMessage(120);
		}else{
			String msg = getString("msg", map);
			Message message = handler.obtainMessage();
			message.what = 121;
			message.obj = msg;
			handler.sendMessage(message);
		}
	}

	@Override
	public void onFailure(int errorCode, String errMsg) {
		handler.sendEmptyMessage(121);
	}

	/**
	 * Options are positional (id, child id, class id); fewer than three throws before any request
	 * is made.
	 */
	public void load(String ...options){
		id = options[0];
		childId = options[1];
		classId = options[2];
		new ClassBoundRequest(this, listener).execute();
	}
}
