/*
 * Checks the launch flow over two starts in one test: the first launch goes from the splash
 * through the three-page guide to login, and the second, relying on state the first left behind,
 * goes from the splash straight to login.
 */
package com.quavolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;

import com.quavolia.model.home.ui.HomeGuideActivity;
import com.quavolia.model.home.ui.InitalActivity;
import com.quavolia.model.logon.ui.LogonActivity;

import org.junit.Test;

/** The splash shows the guide once per version, then leads to the login screen. */
public class StartTest extends Harness {
	@Test
	public void firstStartShowsGuideThenLogin() throws Exception {
		InitalActivity splash = launch(InitalActivity.class);
		HomeGuideActivity guide = next(splash, HomeGuideActivity.class);
		assertTrue(splash.isFinishing());
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_viewpager);
		assertEquals(3, pager.getAdapter().getCount());
		pager.setCurrentItem(2);
		// Runs the main looper's pending work so the pager settles on its last page before its
		// children are searched.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		for (int i = 0; i < pager.getChildCount(); i++) {
			android.view.View page = pager.getChildAt(i).findViewById(R.id.guide_img);
			if (page.hasOnClickListeners()) click(page);
		}
		next(guide, LogonActivity.class);

		InitalActivity again = launch(InitalActivity.class);
		next(again, LogonActivity.class);
	}
}
