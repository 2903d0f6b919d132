/*
 * Shows the pending join-class applications in a pull-to-refresh list with paging. initData builds
 * the list, adapter and pager, then starts a pull-down refresh. ApplyRefreshListener sets pageInfo
 * and calls loadData. ApplyListHandler merges each reply into items and copies pageInfo into
 * pager, and the next pull-up builds its page from pager.
 */
package com.quavolia.model.teacherbj.ui;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.quavolia.R;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.teacherbj.adapter.ApplyAdapter;
import com.quavolia.model.teacherbj.request.ApplyBoundListCallback;
import com.quavolia.request.Counter;
import com.quavolia.view.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

public class ApplyBoundListActivity extends BaseFragmentActivity {
    private Handler handler = new ApplyListHandler(this);
    ApplyAdapter adapter;
    ArrayList items;
    PullToRefreshListView listView;
    Counter pageInfo; // 加载数据分页信息
    Counter pager; // 根据请求的结果来安排下次分页信息
    private int startPage = 1;

    /**
     * 结束加载：第一页时结束下拉刷新，否则结束上拉加载并标记没有更多数据
     */
    final void finishRefresh() {
        // pageInfo must already be set by a refresh gesture; a count equal to startPage (1) means
        // the first page was loading.
        if (pageInfo.count == startPage) {
            listView.onPullDownRefreshComplete();
        } else {
            listView.onPullUpRefreshComplete();
            listView.setHasMoreData(false);
        }
    }

    /**
     * 加载申请列表数据
     */
    final void loadData() {
        ApplyBoundListCallback callback = new ApplyBoundListCallback(handler);
        // Role 2 queries by class id and role 1 by school id, and the same id is stored as the
        // adapter's class id for later decisions. Any other role sends no request.
        if (getRoleType() == 2) {
            callback.fetch(getClassId());
            adapter.setClassId(getClassId());
        } else if (getRoleType() == 1) {
            adapter.setClassId(getSchoolId());
            callback.fetch(getSchoolId());
        }
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.apply_list);
    }

    @Override
    protected void initData() {
        setTitleText("加入班级申请");
        trackEvent("0003_apply");
        items = new ArrayList();
        adapter = new ApplyAdapter(this, items);
        pager = new Counter();
        ListView list = listView.getRefreshableView();
        list.setAdapter(adapter);
        list.setDividerHeight(0);
        list.setSelector(R.color.bg_color_white);
        listView.doPullRefreshing(true, 200);
    }

    @Override
    protected void initListeners() {
        listView.setOnRefreshListener(new ApplyRefreshListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_list);
    }

}
