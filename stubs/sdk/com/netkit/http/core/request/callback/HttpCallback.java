// Stand-in for the app's in-house HTTP library (not published): the Map callback under another package name.
package com.netkit.http.core.request.callback;

import com.library.http.client.api.callback.MapCallback;
import com.netkit.http.core.request.client.RequestClient;

public abstract class HttpCallback extends MapCallback implements RequestClient {
	protected RequestClient client = this;
}
