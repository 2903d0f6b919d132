package com.quavolia.model.schoolmanager.ui;

import com.quavolia.request.Counter;
import com.quavolia.view.pulltorefresh.PullToRefreshBase;
import com.quavolia.view.pulltorefresh.j;

class ApplyVisitorRefreshListener implements j {

    final ApplyVisitorListActivity activity;

    ApplyVisitorRefreshListener(ApplyVisitorListActivity activity) {

        this.activity = activity;
    }

    @Override
    public void a(PullToRefreshBase refreshView) {
        activity.currentPage = new Counter();
        activity.loadVisitors();
    }

    @Override
    public void b(PullToRefreshBase refreshView) {
        activity.currentPage = activity.pagingState.next();
        activity.loadVisitors();
    }
}
