/*
 * Deletes a list of applications and reports through the handler. It sends 120 with the same list
 * it was given when status is "1", so that AdapterHandler can remove those entries. It sends 121
 * with the server's msg text otherwise, and an empty 121 when the request fails, for which
 * AdapterHandler shows no toast.
 */
package com.quavolia.model.schoolmanager.apply;

import android.os.Handler;
import android.os.Message;

import com.library.http.client.api.callback.MapCallback;

import java.util.ArrayList;
import java.util.Map;

public class DeleteApplyTask extends MapCallback {
	ArrayList list;

	public DeleteApplyTask(Handler handler) {
		this.handler = handler;
	}

	private Handler handler;

	@Override
	public void onFailure(int code, String message) {
		handler.sendEmptyMessage(121);
	}

	public void setList(ArrayList list) {
		this.list = list;
	}

	@Override
	public void onSuccess(Map map) {
		String status = getString("status", map);
		if ("1".equals(status)) {
			Message message = handler.obtainMessage();
			message.obj = list;
			message.what = 120;
			handler.sendMessage(message);
		} else {
			String msg = getString("msg", map);
			Message message = handler.obtainMessage();
			message.what = 121;
			message.obj = msg;
			handler.sendMessage(message);
		}
	}

	public void execute(String... params) {
		DeleteApplyRequest request = new DeleteApplyRequest(this, listener);
		request.execute();

	}

}
