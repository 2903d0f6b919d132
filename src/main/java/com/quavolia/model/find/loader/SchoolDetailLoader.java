/*
 * Loads one school's details by id and posts the parsed School to the handler as 110. A status
 * other than "1" sends 111 with the server message. A "1" status with no school map, or a network
 * failure, sends 111 with a null obj, so the handler must accept 111 without text.
 */
package com.quavolia.model.find.loader;

import android.os.Handler;
import android.os.Message;

import com.library.http.client.api.callback.MapCallback;
import com.quavolia.model.find.data.School;

import java.util.Map;

public class SchoolDetailLoader extends MapCallback{

	String schoolId;

	private Handler handler;

	public SchoolDetailLoader(Handler handler){
		this.handler = handler;
	}

	@Override
	public void onSuccess(Map map) {
		String status = getString("status", map);
		if("1".equals(status)){
			// The school is the nested map under the msg key; parseSchool returns null when getMap
			// finds no map there.
			School item = School.parseSchool("msg", map);
			if(item != null){
				Message message = handler.obtainMessage();
				message.obj = item;
				message.what = 110;
				handler.sendMessage(message);
			}else{
				handler.sendEmptyMessage(111);
			}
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

	public void load(String ...options){
		schoolId = options[0];
		new SchoolDetailRequest(this, listener).execute();
	}

}
