// Stand-in for the app's in-house HTTP library (not published): the listener type under another package name.
package com.netlib.http.core.request.listener;

import com.library.http.client.api.listener.RequestListener;

public interface ResponseListener extends RequestListener {
}
