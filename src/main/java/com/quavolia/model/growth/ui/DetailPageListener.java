/*
 * Tracks page changes in the detail screen's pager: it allows swipe-back only on the first page
 * and updates the page counter text.
 */
package com.quavolia.model.growth.ui;

import android.support.v4.view.ViewPager;

class DetailPageListener implements ViewPager.OnPageChangeListener {

	final GrowthDetailActivity activity;

	DetailPageListener(GrowthDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int index) {
		if (index <= 0) {
            activity.setSwipeBackEnabled(true);
		} else {
            activity.setSwipeBackEnabled(false);
		}
        // The counter is one-based. For example, index 2 with a pageCount of 5 shows 3/5 and turns
        // swipe-back off.
        activity.pageCounter.setText((index + 1) + "/" + activity.pageCount);
	}
}
