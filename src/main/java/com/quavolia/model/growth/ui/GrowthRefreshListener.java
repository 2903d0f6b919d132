/*
 * Starts list fetches for GrowthListFragment by setting currentRequest before each call to
 * loadGrowthList.
 */
package com.quavolia.model.growth.ui;

import android.text.TextUtils;

import com.quavolia.request.Counter;
import com.quavolia.view.pulltorefresh.PullToRefreshBase;
import com.quavolia.view.pulltorefresh.OnRefreshListener;

class GrowthRefreshListener implements OnRefreshListener {

	final GrowthListFragment owner;

	GrowthRefreshListener(GrowthListFragment owner) {
		this.owner = owner;
	}

	/**
	 * 下拉刷新。
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase view) {
		// A pull-down always starts over with a new Counter, carrying the active keyword as its
		// label.
		owner.currentRequest = new Counter();
		if (!TextUtils.isEmpty(owner.keyword)) {
			owner.currentRequest.label = owner.keyword;
		}
		owner.loadGrowthList();
	}

	/**
	 * 上拉加载。
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase view) {
		// Paging advances from the last page that loaded, not from the one last requested.
		owner.currentRequest = owner.loadedRequest.next();
		owner.loadGrowthList();
	}

}
