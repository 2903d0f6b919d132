/*
 * Maps the two pull gestures onto page requests: pull-down restarts from a new Counter, and
 * pull-up asks for the page that follows pagingState.
 */
package com.quavolia.model.schoolmanager.ui;

import com.quavolia.request.Counter;
import com.quavolia.view.pulltorefresh.PullToRefreshBase;
import com.quavolia.view.pulltorefresh.OnRefreshListener;

class ApplyVisitorRefreshListener implements OnRefreshListener {

    final ApplyVisitorListActivity activity;

    ApplyVisitorRefreshListener(ApplyVisitorListActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.currentPage = new Counter();
        activity.loadVisitors();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // pagingState advances only when the handler receives a page, so pull-up requests follow
        // the last page that loaded.
        activity.currentPage = activity.pagingState.next();
        activity.loadVisitors();
    }
}
