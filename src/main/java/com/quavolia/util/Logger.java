/*
 * Thin Log wrappers whose String.valueOf turns a null tag or message into "null".
 */
package com.quavolia.util;

import android.util.Log;

public class Logger {
	public static void debug(Object tag, String msg) {
		Log.d(String.valueOf(tag), String.valueOf(msg));
	}

	public static void error(Object tag, String msg) {
		Log.e(String.valueOf(tag), String.valueOf(msg));
	}
}
