// Stand-in for the app's in-house HTTP library (not published): the value type under another package name.
package com.netlib.http.core.request.data;

import java.util.Map;

public interface StringValue {
	Map getMap();
}
