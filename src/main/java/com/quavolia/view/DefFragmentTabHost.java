/*
 * FragmentTabHost with only the XML-inflation constructor, adding no behaviour of its own.
 */
package com.quavolia.view;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

public class DefFragmentTabHost extends FragmentTabHost {

	public DefFragmentTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
