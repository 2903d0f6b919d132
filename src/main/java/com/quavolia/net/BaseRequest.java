package com.quavolia.net;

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

	public String getApiName() {
		return getAction();
	}

	public String getAction() {
		return null;
	}

	public List getParams() {
		return buildParams();
	}

	public List buildParams() {
		return null;
	}

	public void execute() {
		HttpService.post(getUrl() + getApiName(), getParams(), listener);
	}

	public void send() {
		execute();
	}
}
