// Stand-in for the app's in-house HTTP library (not published): the Map callback under another package name.
package com.netlib.http.core.request.task;

import com.library.http.client.api.callback.MapCallback;
import com.netlib.http.core.request.listener.ResponseListener;

public abstract class BaseTask extends MapCallback implements ResponseListener {
	protected ResponseListener listener = this;
}
