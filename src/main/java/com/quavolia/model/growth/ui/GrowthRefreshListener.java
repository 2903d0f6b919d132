package com.quavolia.model.growth.ui;

import android.text.TextUtils;

import com.quavolia.request.Counter;
import com.quavolia.view.pulltorefresh.PullToRefreshBase;
import com.quavolia.view.pulltorefresh.j;

class GrowthRefreshListener implements j {

	final GrowthListFragment owner;

	GrowthRefreshListener(GrowthListFragment owner) {
		this.owner = owner;
	}

	/**
	 * 下拉刷新。
	 */
	@Override
	public void a(PullToRefreshBase view) {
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
	public void b(PullToRefreshBase view) {
		owner.currentRequest = owner.loadedRequest.next();
		owner.loadGrowthList();
	}

}
