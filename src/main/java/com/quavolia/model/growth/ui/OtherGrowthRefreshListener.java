package com.quavolia.model.growth.ui;

import com.quavolia.request.Counter;
import com.quavolia.view.pulltorefresh.PullToRefreshBase;
import com.quavolia.view.pulltorefresh.j;

class OtherGrowthRefreshListener implements j {
	final OtherGrowthActivity owner;

	OtherGrowthRefreshListener(OtherGrowthActivity owner) {
		this.owner = owner;
	}

	/**
	 * 下拉刷新。
	 */
	@Override
	public void a(PullToRefreshBase refreshView) {
		owner.pageInfo = new Counter();
		owner.loadGrowthList();
	}

	/**
	 * 上拉加载。
	 */
	@Override
	public void b(PullToRefreshBase refreshView) {
		owner.pageInfo = owner.loadedPage.next();
		owner.loadGrowthList();
	}
}
