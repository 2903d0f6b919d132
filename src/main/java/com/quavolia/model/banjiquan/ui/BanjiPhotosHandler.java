/*
 * Applies paged photo-list results on the UI thread. The activity's loadState counter tells a
 * first-page refresh (count 1) apart from a next-page load. A successful page either replaces or
 * appends the items, and then its count is copied into pageState. A 112 message only asks the
 * activity to update its empty state.
 */
package com.quavolia.model.banjiquan.ui;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class BanjiPhotosHandler extends Handler {
	final BanjiPhotosListActivity activity;

	BanjiPhotosHandler(BanjiPhotosListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		activity.hideLoading();
		switch (message.what) {
		case 111:
			if (message.obj != null) {
				activity.showToast((String) message.obj);
				if (activity.loadState.count == 1) { // the error, not "暂无数据"; more pages may still load
					activity.listView.onPullDownRefreshComplete();
				} else {
					activity.listView.onPullUpRefreshComplete();
				}
			}
			break;
		case 110:
			if (message.obj != null) {
				ArrayList items = (ArrayList) message.obj;
				if (activity.loadState.count ==1) {// 首次加载数据
					activity.items.clear();// 清空数据
					activity.items.addAll(items);
					activity.listView.setHasMoreData(true);
					activity.listView.onPullDownRefreshComplete();
				} else {// 下一页
					activity.items.addAll(items);
					activity.listView.onPullUpRefreshComplete();
				}
				// 更新界面数据
				activity.adapter.notifyDataSetChanged();
				// pageState advances only here, after a page has arrived. A failed load leaves
				// pageState as it was, so the next pull-up is built from the last page that
				// loaded.
				activity.pageState.count = activity.loadState.count;
			}
			break;
		case 112:
			activity.updateEmptyState();
			break;
		default:
			break;
		}

	}

}
