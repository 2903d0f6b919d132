package com.quavolia.request;

import com.library.http.client.api.listener.RequestListener;

public abstract class BaseRequest extends com.quavolia.net.BaseRequest {
	public BaseRequest(RequestListener listener) {
		super(listener);
	}

	public String getAction() {
		return getApiMethod();
	}

	public String getApiMethod() {
		return null;
	}
}
