package com.quavolia.util;

import android.app.Activity;
import android.content.Intent;

public class ActivityNavigator {
	public static void start(Activity activity, Class<?> cls) {
		activity.startActivity(new Intent(activity, cls));
	}

	public static void open(Activity activity, Class<?> cls) {
		start(activity, cls);
	}

	public static void startActivity(Activity activity, Class<?> cls) {
		start(activity, cls);
	}
}
