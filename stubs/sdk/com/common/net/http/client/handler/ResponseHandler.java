// Stand-in for the app's in-house HTTP library (not published): the listener type under another package name.
package com.common.net.http.client.handler;

import com.library.http.client.api.listener.RequestListener;

public interface ResponseHandler extends RequestListener {
}
