// Stand-in for the app's in-house HTTP library (not published): the value type under another package name.
package com.base.net.http.core.data;

import java.util.Map;

public interface StringValue {
	Map getMap();
}
