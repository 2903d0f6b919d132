/*
 * Lists leave requests in a pull-to-refresh view, reusing the article list layout. Setup binds a
 * LeaveAdapter to the items list and starts a refresh. loadLeaves sends a LeaveList request whose
 * arguments depend on the role, with loadState's count as the page value. updateEmptyState closes
 * the active gesture when a page comes back empty.
 */
package com.quavolia.model.banjiquan.ui;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.quavolia.R;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.banjiquan.adapter.LeaveAdapter;
import com.quavolia.model.banjiquan.request.LeaveList;
import com.quavolia.request.Counter;
import com.quavolia.view.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

public class LeaveListActivity extends BaseFragmentActivity {



  PullToRefreshListView listView;

  Counter loadState;

  Counter pageState;

  LeaveAdapter adapter;

  ArrayList items;


  private Handler handler = new LeaveListHandler(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_baobanjiquan_articles);
  }

  @Override
  protected void initViews() {
    listView = (PullToRefreshListView) findViewById(R.id.ptr_listview);
  }

  @Override
  protected void initData() {
    setTitleText( "请假列表");
    setPageName( "0003_leavelist");

    items = new ArrayList();
    adapter = new LeaveAdapter(this, items);
    pageState = new Counter();
    listView.setLoadMoreEnabled( true);

    ListView lv = listView.getRefreshableView();
    lv.setAdapter(adapter);
    lv.setDividerHeight(0);
    lv.setSelector(R.color.transparent);
    // Starts the first load 200 ms after setup, without user action.
    listView.doPullRefreshing( true, 200L);
  }

  final void updateEmptyState() {
    // Count 1 means the first page is empty: finish the pull-down and show the toast. Otherwise
    // finish the pull-up and stop further loading.
    if (loadState.count == 1) {
      listView.onPullDownRefreshComplete();
      showToast( "暂无数据");
    } else {
      listView.onPullUpRefreshComplete();
      listView.setHasMoreData( false);
    }
  }

  @Override
  protected void initListeners() {
    listView.setOnRefreshListener(new LeaveListRefreshListener(this));
  }

  final void loadLeaves() {
    // Arguments are {class id, child id, page}: role 3 sends only the child id, roles 2 and 1 only
    // their own class id. Any other role sends no request at all.
    if (getRoleType() == 3) {
      new LeaveList(handler).execute(new String[] {null, getChildId(), Integer.toString(loadState.count) });
    } else if (getRoleType() == 2) {
      new LeaveList(handler).execute(new String[] { getTeacherClassId(), null, Integer.toString(loadState.count) });
    } else if (getRoleType() == 1) {
      new LeaveList(handler).execute(new String[] { getAdminClassId(), null, Integer.toString(loadState.count) });
    }

  }
}
