/*
 * Base for API calls. Subclasses give a base URL, an API name and a parameter list. execute posts
 * to the URL and name joined together, then reports to the listener passed in at construction.
 */
package com.quavolia.net;

import com.library.http.client.api.HttpService;
import com.library.http.client.api.listener.RequestListener;

import java.util.List;

public abstract class BaseRequest {
	private final RequestListener listener;

	public BaseRequest(RequestListener listener) {
		this.listener = listener;
	}

	public abstract String getUrl();

	public abstract String getApiName();

	public abstract List getParams();

	public void execute() {
		HttpService.post(getUrl() + getApiName(), getParams(), listener);
	}
}
