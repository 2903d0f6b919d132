// Stand-in for the app's in-house HTTP library (not published): the Map callback under another package name.
package com.lib.net.http.core.callback;

import com.library.http.client.api.callback.MapCallback;
import com.lib.net.http.core.client.RequestClient;

public abstract class ResponseCallback extends MapCallback implements RequestClient {
	protected RequestClient client = this;
}
