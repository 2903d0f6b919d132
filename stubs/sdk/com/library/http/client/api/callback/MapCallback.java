// Stand-in for the app's in-house HTTP library (not published): parses the answer into a Map of StringValue.
package com.library.http.client.api.callback;

import com.library.http.client.api.data.StringValue;
import com.library.http.client.api.listener.RequestListener;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MapCallback implements RequestListener {
	protected RequestListener listener = this;

	public abstract void onSuccess(Map map);

	public abstract void onFailure(int code, String msg);

	@Override
	public void onResponse(String body) {
		Map map;
		try {
			map = StringValue.toMap(new JSONObject(body));
		} catch (JSONException e) {
			onFailure(-2, e.getMessage());
			return;
		}
		onSuccess(map);
	}

	@Override
	public void onError(int code, String msg) {
		onFailure(code, msg);
	}

	public String getString(String key, Map map) {
		StringValue value = (StringValue) map.get(key);
		return value == null ? "" : value.getValue();
	}

	public Object getObject(String key, Map map) {
		StringValue value = (StringValue) map.get(key);
		return value == null ? null : value.getMap();
	}
}
