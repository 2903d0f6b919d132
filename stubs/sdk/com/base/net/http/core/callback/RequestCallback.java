// Stand-in for the app's in-house HTTP library (not published): the listener type under another package name.
package com.base.net.http.core.callback;

import com.library.http.client.api.listener.RequestListener;

public interface RequestCallback extends RequestListener {
}
