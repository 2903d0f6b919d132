/*
 * Sends an apply request with phone, child name, child age and school id, and reports to the
 * handler. A status of "1" sends 110, any other status sends 111 with the server message, and a
 * network failure sends 111 with no text.
 */
package com.quavolia.model.find.loader;

import android.os.Handler;
import android.os.Message;

import com.library.http.client.api.callback.MapCallback;

import java.util.Map;

/**
 * Describe:预约
 */
public class ApplyLoader extends MapCallback{

	String phone;

	String childName;

	String childAge;

	String schoolId;

	private Handler handler;

	public ApplyLoader(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onSuccess(Map map) {
		String status = getString("status", map);
		if("1".equals(status)){
			handler.sendEmptyMessage(110);
		}else{
			String msg = getString("msg", map);
			Message message = handler.obtainMessage();
			message.what = 111;
			message.obj = msg;
			handler.sendMessage(message);
		}
	}

	@Override
	public void onFailure(int errorCode, String errMsg) {
		handler.sendEmptyMessage(111);
	}

	/**
	 * Options are read by position in this order; fewer than four throws before the request
	 * starts. The fields are set first because ApplyRequest reads them back through the loader.
	 */
	public void load(String ...options){
		phone = options[0];
		childName = options[1];
		childAge = options[2];
		schoolId = options[3];
		new ApplyRequest(this, listener).execute();
	}
}
