/*
 * Callbacks for pull-down and pull-up refresh, each given the refreshing view.
 */
package com.quavolia.view.pulltorefresh;

public interface OnRefreshListener {
	void onPullDownToRefresh(PullToRefreshBase refreshView);

	void onPullUpToRefresh(PullToRefreshBase refreshView);
}
