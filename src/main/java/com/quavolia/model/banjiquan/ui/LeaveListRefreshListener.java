/*
 * Starts leave loads from the pull-to-refresh list. Pulling down resets loadState to a new
 * Counter, and pulling up derives it from pageState.next(). loadLeaves then runs with whichever
 * loadState was just set, so the assignment must come first.
 */
package com.quavolia.model.banjiquan.ui;

import com.quavolia.request.Counter;
import com.quavolia.view.pulltorefresh.OnRefreshListener;
import com.quavolia.view.pulltorefresh.PullToRefreshBase;

class LeaveListRefreshListener implements OnRefreshListener {
	final LeaveListActivity activity;

	LeaveListRefreshListener(LeaveListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.loadState = new Counter();
		activity.loadLeaves();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// 下一页
		activity.loadState = activity.pageState.next();

		activity.loadLeaves();

	}

}
