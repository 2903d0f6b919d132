// Stand-in for the app's in-house HTTP library (not published): the Map callback under another package name.
package com.base.net.core.http.loader;

import com.base.net.core.http.callback.RequestCallback;
import com.library.http.client.api.callback.MapCallback;

public abstract class BaseLoader extends MapCallback implements RequestCallback {
	protected RequestCallback callback = this;
}
