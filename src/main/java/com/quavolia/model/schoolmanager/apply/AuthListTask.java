/*
 * Requests the users of one school and reports through the handler. It sends 110 with a non-empty
 * UserBean list parsed directly from the response's msg entry. It sends 111 for a failure, an
 * empty list or a status other than "1", and in the last case the message carries the server's msg
 * text.
 */
package com.quavolia.model.schoolmanager.apply;

import android.os.Handler;
import android.os.Message;

import com.library.http.client.api.callback.MapCallback;
import com.quavolia.model.schoolmanager.bean.UserBean;

import java.util.ArrayList;
import java.util.Map;

public class AuthListTask extends MapCallback {

	public AuthListTask(Handler handler) {
		this.handler = handler;
	}

	private Handler handler;

	@Override
	public void onFailure(int code, String message) {
		handler.sendEmptyMessage(111);
	}

	@Override
	public void onSuccess(Map map) {
		String status = getString("status", map);
		if ("1".equals(status)) {
			ArrayList list = UserBean.parseList("msg", map);
			if (list != null && list.size() > 0) {
				Message message = handler.obtainMessage();
				message.obj = list;
				message.what = 110;
				handler.sendMessage(message);
			} else {
				handler.sendEmptyMessage(111);
			}
		} else {
			String msg = getString("msg", map);
			Message message = handler.obtainMessage();
			message.what = 111;
			message.obj = msg;
			handler.sendMessage(message);
		}
	}

	String schoolId;

	public void execute(String... params) {
		// The school id must be the first parameter, and it is stored before the request reads it.
		schoolId = params[0];
		AuthListRequest request = new AuthListRequest(this, listener);
		request.execute();

	}

}
