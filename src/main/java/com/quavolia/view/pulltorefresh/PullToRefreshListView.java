/*
 * Pull-to-refresh wrapper around a ListView it builds itself. It watches the list's scrolling to
 * load more at the end of the list.
 */
package com.quavolia.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView listView = new ListView(context);
		listView.setOnScrollListener(this);
		return listView;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		ListView listView = (ListView) view;
		// True whenever the last item is visible and the list holds more than its headers and
		// footers, so an empty list does not trigger it. The condition holds on every scroll
		// callback while the list is at its end.
		if (firstVisibleItem + visibleItemCount >= totalItemCount
				&& totalItemCount > listView.getHeaderViewsCount() + listView.getFooterViewsCount()) {
			loadMore();
		}
	}
}
