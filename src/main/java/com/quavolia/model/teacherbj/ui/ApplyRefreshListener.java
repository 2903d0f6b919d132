/*
 * Turns list gestures into page requests. Pull-down starts over with a fresh Counter and pull-up
 * takes pager.next(); both then call loadData. The reply handler reads pageInfo to decide between
 * replacing and appending.
 */
package com.quavolia.model.teacherbj.ui;

import com.quavolia.request.Counter;
import com.quavolia.view.pulltorefresh.OnRefreshListener;
import com.quavolia.view.pulltorefresh.PullToRefreshBase;

class ApplyRefreshListener implements OnRefreshListener
{
  final ApplyBoundListActivity activity;

  ApplyRefreshListener(ApplyBoundListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase refreshView)
  {
    activity.pageInfo = new Counter();
    activity.loadData();
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase refreshView)
  {
    activity.pageInfo = activity.pager.next();
    activity.loadData();
  }
}
