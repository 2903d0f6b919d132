// Stand-in for the app's in-house HTTP library (not published): the Map callback under another package name, with getString spelled getValue.
package com.common.net.http.client.callback;

import com.common.net.http.client.handler.ResponseHandler;
import com.library.http.client.api.callback.MapCallback;

import java.util.Map;

public abstract class ResponseCallback extends MapCallback implements ResponseHandler {
	protected ResponseHandler responseHandler = this;

	public String getValue(String key, Map map) {
		return getString(key, map);
	}
}
