package com.quavolia.util;

import android.content.Context;

public class ScaleUtils {
	/** Height for targetWidth, keeping the aspect ratio of srcWidth x srcHeight. */
	public static float scaleHeight(float srcWidth, float srcHeight, float targetWidth) {
		// Example: a 400 x 300 source at width 200 gives a height of 150.
		return srcHeight * targetWidth / srcWidth;
	}

	public static int dp2px(Context context, float dp) {
		// Adding 0.5 before the int cast rounds positive values to the nearest pixel.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
