/*
 * Sets OtherGrowthActivity.pageInfo before each loadGrowthList call. A pull-down starts from a new
 * Counter, and a pull-up continues from loadedPage, the last page that arrived.
 */
package com.quavolia.model.growth.ui;

import com.quavolia.request.Counter;
import com.quavolia.view.pulltorefresh.PullToRefreshBase;
import com.quavolia.view.pulltorefresh.OnRefreshListener;

class OtherGrowthRefreshListener implements OnRefreshListener {
	final OtherGrowthActivity owner;

	OtherGrowthRefreshListener(OtherGrowthActivity owner) {
		this.owner = owner;
	}

	/**
	 * 下拉刷新。
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		owner.pageInfo = new Counter();
		owner.loadGrowthList();
	}

	/**
	 * 上拉加载。
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		owner.pageInfo = owner.loadedPage.next();
		owner.loadGrowthList();
	}
}
