/*
 * Applies a search term from the search popup: it clears the list, shows the filter label and
 * refreshes so the pull-down picks up the new keyword.
 */
package com.quavolia.model.growth.ui;

import android.text.TextUtils;
import android.view.View;

import com.quavolia.model.growth.datepicker.DateResultListener;

class KeywordSearchListener implements DateResultListener {
	final GrowthListFragment owner;

	KeywordSearchListener(GrowthListFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onDateResult(String keyword) {
		// Ignored when no search is active and the list is empty.
		if (!TextUtils.isEmpty(owner.keyword) || (owner.items != null && owner.items.size() > 0)) {
			owner.uploadPanel.setVisibility(View.GONE);
			owner.listView.setVisibility(View.VISIBLE);
			owner.keyword = keyword;
			owner.items.clear();
			owner.adapter.notifyDataSetChanged();
			owner.filterView.setVisibility(View.VISIBLE);
			owner.listView.doPullRefreshing(true, 200);
		}
	}
}
