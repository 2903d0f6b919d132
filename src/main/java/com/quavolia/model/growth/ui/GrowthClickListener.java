/*
 * Routes taps on the fragment's header, add, search and filter views. Each photo branch first sets
 * pendingAction, which ImagePickedListener and handlePickResult later read to decide what the
 * picked image is for. The picker is anchored to the background or thumbnail of whichever header
 * is on screen: the A views belong to the upload panel and the B views to the list header.
 */
package com.quavolia.model.growth.ui;

import android.view.Gravity;
import android.view.View;

import com.quavolia.R;
import com.quavolia.model.growth.datepicker.DatePickerPopup;
import com.quavolia.model.growth.datepicker.GalleryPickerHelper;
import com.quavolia.model.growth.datepicker.PhotoPickerHelper;

class GrowthClickListener implements View.OnClickListener {

	final GrowthListFragment owner;

	GrowthClickListener(GrowthListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bg_header_img:
			owner.pendingAction = GrowthListFragment.ACTION_SETBG;
			// The background picker is built once and reused, while photoPicker below is rebuilt
			// on every tap.
			if (owner.bgPicker == null) {
				owner.bgPicker = new PhotoPickerHelper(owner.activity, owner.imageCallback);
			}
			if (owner.uploadPanel.getVisibility() == View.VISIBLE) {
				owner.bgPicker.showDialog(owner.bgA, Gravity.CENTER, 0, 0);
			} else {
				owner.bgPicker.showDialog(owner.bgB, Gravity.CENTER, 0, 0);
			}
			break;
		case R.id.add_btn:
			owner.pendingAction = GrowthListFragment.ACTION_CREATE;
			owner.photoPicker = new GalleryPickerHelper(owner.activity, owner.imageCallback);
			// Registers OpenPhotosListener, whose isReady opens PhotosMainActivity with
			// REQUEST_PICK.
			owner.photoPicker.setCallback(owner.actionCallback);
			owner.photoPicker.showDialog(owner.activity.findViewById(R.id.add_btn));
			break;
		case R.id.create_growth_tv:
			owner.pendingAction = GrowthListFragment.ACTION_CREATE;
			owner.photoPicker = new GalleryPickerHelper(owner.activity, owner.imageCallback);
			owner.photoPicker.setCallback(owner.actionCallback);
			owner.photoPicker.showDialogAt(owner.activity.findViewById(R.id.photo_tv), Gravity.CENTER, 0, 0);
			break;

		case R.id.usericon_img:
			owner.pendingAction = GrowthListFragment.ACTION_SETIMAGE;
			owner.photoPicker = new GalleryPickerHelper(owner.activity, owner.imageCallback);
			if (owner.uploadPanel.getVisibility() == View.VISIBLE) {
				owner.photoPicker.showDialog(owner.thumbA);
			} else {
				owner.photoPicker.showDialog(owner.thumbB);
			}
			break;
		case R.id.search_btn:
			owner.activity.trackEvent("0006_search");
			if (owner.searchDialog == null) {
				owner.searchDialog = new DatePickerPopup(owner.activity, owner.keywordCallback);
			}
			owner.searchDialog.togglePopup(owner.titleView);
			break;
		case R.id.sousuo_tv: // 重新显示
			// Clears the search filter and returns to the full list; the pull-down that follows
			// builds a request with no keyword label.
			owner.keyword = null;
			owner.uploadPanel.setVisibility(View.GONE);
			owner.listView.setVisibility(View.VISIBLE);
			owner.listView.doPullRefreshing(true, 200);
			owner.filterView.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}
}
