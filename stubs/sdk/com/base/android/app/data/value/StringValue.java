// Stand-in for the app's in-house HTTP library (not published): the value type under the app base library's package name.
package com.base.android.app.data.value;

public interface StringValue {
	String getValue();
}
