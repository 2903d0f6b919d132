// Stand-in for the Baidu map SDK: there is no key to check and no map tile to load, so there is nothing to set up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
	public static void initialize(Context context) {
	}
}
