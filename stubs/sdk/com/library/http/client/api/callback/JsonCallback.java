// Stand-in for the app's in-house HTTP library (not published): hands the answer over as a JSONObject.
package com.library.http.client.api.callback;

import com.library.http.client.api.listener.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonCallback implements RequestListener {
	protected abstract void onSuccess(JSONObject json, Object... info);

	protected abstract void onFailure(int code, String msg, Object... info);

	public abstract void execute(String... info);

	@Override
	public void onResponse(String body) {
		JSONObject json;
		try {
			json = new JSONObject(body);
		} catch (JSONException e) {
			onFailure(-2, e.getMessage());
			return;
		}
		onSuccess(json);
	}

	@Override
	public void onError(int code, String msg) {
		onFailure(code, msg);
	}
}
