/*
 * Applies notice list results on the main thread: what 110 carries a page of items, 111 an error
 * text, and 112 marks an empty result. loadState.count is the page being loaded; page 1 replaces
 * the list and re-enables load more, while later pages append.
 */
package com.quavolia.model.banjiquan.ui;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class NoticeListHandler extends Handler{

	final NoticeListActivity activity;

	NoticeListHandler(NoticeListActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Loading is hidden for every message, including codes not handled below.
		activity.hideLoading();
		switch (msg.what) {
		//成功
		case 110:
			// With a null obj nothing changes, and neither refresh indicator is told to finish.
			if (msg.obj != null) {
				ArrayList items = (ArrayList) msg.obj;
				//第一页即为刷新
				if(activity.loadState.count == 1){
					activity.items.clear();

					activity.items.addAll(items);
					//加载更多
					activity.listView.setLoadMoreEnabled(true);
					activity.listView.onPullDownRefreshComplete();
				}else{
					activity.items.addAll(items);
					activity.listView.onPullUpRefreshComplete();
				}

				activity.adapter.notifyDataSetChanged();
				// Set only after a page arrives, so after a failed load pageState.count stays on
				// the last page that succeeded.
				activity.pageState.count = activity.loadState.count;
			}
			break;
		//错误
		case 111:
			if (msg.obj != null) {
				String text = (String) msg.obj;
				activity.showToast(text);
				if (activity.loadState.count == 1) { // the error, not "暂无数据"; more pages may still load
					activity.listView.onPullDownRefreshComplete();
				} else {
					activity.listView.onPullUpRefreshComplete();
				}
			}
			break;
		//空
		case 112:
			activity.updateEmptyState();
			break;

		}
	}
}
