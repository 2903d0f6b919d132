/*
 * Starts the given activity class with an explicit Intent that carries no extras.
 */
package com.quavolia.util;

import android.app.Activity;
import android.content.Intent;

public class ActivityNavigator {
	public static void start(Activity activity, Class<?> cls) {
		activity.startActivity(new Intent(activity, cls));
	}
}
