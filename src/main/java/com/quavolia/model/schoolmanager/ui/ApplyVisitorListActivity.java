/*
 * Shows a pull-to-refresh list of visit applications, loaded page by page through ApplyListTask
 * and filled in by ApplyVisitorHandler. The refresh listener sets currentPage before each
 * loadVisitors call, and the handler copies it into pagingState once that page arrives. The edit
 * listener changes editMode and the adapter together. initViews must run before initData, because
 * initData configures listView.
 */
package com.quavolia.model.schoolmanager.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.quavolia.R;
import com.quavolia.request.Counter;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.schoolmanager.adapter.ApplyListAdapter;
import com.quavolia.model.schoolmanager.apply.ApplyListTask;
import com.quavolia.view.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 入园参观列表
 */
public class ApplyVisitorListActivity extends BaseFragmentActivity {

	int editMode = 1;// 1=完成、2=编辑


	PullToRefreshListView listView;
	ApplyListAdapter adapter;
	ArrayList visitors;
	Counter currentPage;
	Counter pagingState;
	
	/**
	 * Runs when a load returns nothing. On the first page it ends the pull-down and shows "暂无数据".
	 * On later pages it ends the pull-up and turns off further loading.
	 */
	final void finishRefreshing(){
		if(currentPage.count == 1){
			listView.onPullDownRefreshComplete();
			showToast("暂无数据");
		}else{
			listView.onPullUpRefreshComplete();
			listView.setHasMoreData(false);
		}
	}
	
	final void loadVisitors(){
		// Sends the page number as a decimal string plus the user id, so currentPage must already
		// be set when this runs.
		new ApplyListTask(handler).execute(new String[]{"" + currentPage.count, getUserId()});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_applylist_school);

	}

	@Override
	protected void initViews() {

		listView = (PullToRefreshListView) findViewById(R.id.lv_otherapplist);

	}

	@Override
	protected void initData() {

		setTitleText("入园参观申请");
		setRightButton("编辑", editClickListener);

		visitors = new ArrayList();
		adapter = new ApplyListAdapter(this, visitors);
		// currentPage is not created here; the refresh listener creates it when the first refresh
		// starts.
		pagingState = new Counter();

		listView.setLoadMoreEnabled(true);

		ListView lv = listView.getRefreshableView();
		lv.setAdapter(adapter);
		lv.setDividerHeight(0);
		lv.setSelector(R.color.transparent);

		// Starts a pull-down refresh from code, which goes through ApplyVisitorRefreshListener to
		// load the first page.
		listView.doPullRefreshing(true, 200);

	}

	@Override
	protected void initListeners() {

		listView.setOnRefreshListener(new ApplyVisitorRefreshListener(this));

	}

	View.OnClickListener editClickListener = new ApplyVisitorEditListener(this);

	/**
	 * Created during construction, so the Handler binds to the main thread's Looper and load
	 * results are handled on the UI thread.
	 */
	private Handler handler = new ApplyVisitorHandler(this);

}
