/*
 * Receives the results of visitor-list loads and merges them into the activity's list, closing
 * whichever refresh gesture started the request. Every message first hides the loading indicator
 * and is then dispatched on msg.what.
 */
package com.quavolia.model.schoolmanager.ui;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class ApplyVisitorHandler extends Handler{

	final ApplyVisitorListActivity activity;

	ApplyVisitorHandler(ApplyVisitorListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.hideLoading();
		switch (msg.what) {
			case 110:
				if(msg.obj != null){
					@SuppressWarnings("unchecked")
					ArrayList applyList = (ArrayList) msg.obj;
					// A count of 1 marks a first-page load, so the list is replaced and paging is
					// re-enabled. Any other page is appended.
					if(activity.currentPage.count == 1){
						activity.visitors.clear();
						activity.visitors.addAll(applyList);
						activity.listView.setHasMoreData(true);
						activity.listView.onPullDownRefreshComplete();
					}else{
						activity.visitors.addAll(applyList);
						activity.listView.onPullUpRefreshComplete();
					}
					activity.adapter.notifyDataSetChanged();
					// pagingState is recorded only when a page actually arrives, so a failed
					// pull-up leaves it unchanged for the next pull-up.
					activity.pagingState.count = activity.currentPage.count;
				}
				
				break;
			case 111:
				if(msg.obj != null){
					activity.showToast((String) msg.obj);
					if (activity.currentPage.count == 1) { // the error, not "暂无数据"; more pages may still load
						activity.listView.onPullDownRefreshComplete();
					} else {
						activity.listView.onPullUpRefreshComplete();
					}
				}
				break;
			case 112:
				// This case leaves the list untouched and lets finishRefreshing choose between the
				// empty notice and ending paging.
				activity.finishRefreshing();
				break;
			default:
				break;
		}
	}
}
