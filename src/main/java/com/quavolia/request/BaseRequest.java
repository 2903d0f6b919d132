package com.quavolia.request;

import com.library.http.client.api.HttpService;
import com.library.http.client.api.listener.RequestListener;

import java.util.List;

public abstract class BaseRequest {
	private final RequestListener listener;

	public BaseRequest(RequestListener listener) {
		this.listener = listener;
	}

	public String getUrl() {
		return getBaseUrl();
	}

	public String getBaseUrl() {
		return null;
	}

	public String getAction() {
		return getApiMethod();
	}

	public String getApiMethod() {
		return null;
	}

	public abstract List getParams();

	public void send() {
		HttpService.post(getUrl() + getAction(), getParams(), listener);
	}

	public void execute() {
		send();
	}
}
