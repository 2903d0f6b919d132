// Stand-in for the app's in-house HTTP library (not published): the listener type under another package name.
package com.lib.net.http.core.client;

import com.library.http.client.api.listener.RequestListener;

public interface RequestClient extends RequestListener {
}
