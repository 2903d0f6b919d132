// Stand-in for the app's in-house HTTP library (not published): what a request reports back, the body or the error.
package com.library.http.client.api.listener;

public interface RequestListener {
	void onResponse(String body);

	void onError(int code, String msg);
}
