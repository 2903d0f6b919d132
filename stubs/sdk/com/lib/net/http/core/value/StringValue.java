// Stand-in for the app's in-house HTTP library (not published): the value type under another package name.
package com.lib.net.http.core.value;

import java.util.Map;

public interface StringValue {
	Map getMap();
}
