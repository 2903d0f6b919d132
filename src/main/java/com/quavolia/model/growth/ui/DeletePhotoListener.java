/*
 * Runs when a photo deletion is confirmed. It removes the photo at the viewer's current index and
 * closes the viewer once no photos remain. Otherwise it rebuilds the pager and title around the
 * shifted index.
 */
package com.quavolia.model.growth.ui;

import android.view.View;

import com.quavolia.model.growth.datepicker.PhotoPagerAdapter;

class DeletePhotoListener implements View.OnClickListener {

	final ShowBigImgsActivity activity;

	DeletePhotoListener(ShowBigImgsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The bounds check only guards the removal; the steps below still run when the index is
		// out of range.
		if (activity.picList != null && activity.picList.size() > activity.currentIndex && activity.currentIndex >= 0) {
			activity.picList.remove(activity.currentIndex);
		}
		if (activity.picList == null || activity.picList.size() == 0) {
			activity.finish();
		} else {
			activity.viewPager.removeAllViewsInLayout();
			activity.adapter = new PhotoPagerAdapter(activity, activity.picList);
			activity.viewPager.setAdapter(activity.adapter);
			// Steps back one place, clamped at zero. For example, deleting index 2 of 4 photos
			// leaves 3, shows index 1 and sets the title to 2/3.
			activity.currentIndex -= 1;
			if (activity.currentIndex < 0) {
				activity.currentIndex = 0;
			}
			activity.setTitleText((activity.currentIndex + 1) + "/" + activity.picList.size());
			activity.viewPager.setCurrentItem(activity.currentIndex);
		}
	}
}
