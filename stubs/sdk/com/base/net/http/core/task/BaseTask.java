// Stand-in for the app's in-house HTTP library (not published): the Map callback under another package name.
package com.base.net.http.core.task;

import com.base.net.http.core.callback.RequestCallback;
import com.library.http.client.api.callback.MapCallback;

public abstract class BaseTask extends MapCallback implements RequestCallback {
	protected RequestCallback callback = this;
}
