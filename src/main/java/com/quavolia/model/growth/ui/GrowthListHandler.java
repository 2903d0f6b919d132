/*
 * Applies the results that background tasks post to the fragment's handler. Every message first
 * hides the loading indicator, then the what code selects a fragment method or a list update.
 */
package com.quavolia.model.growth.ui;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class GrowthListHandler extends Handler {
	final GrowthListFragment owner;

	GrowthListHandler(GrowthListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.activity.hideLoading();

		switch (msg.what) {
		case 133:
			if (msg.obj != null) {
				owner.handleCoverResult((String) msg.obj);
			}
			break;
		case 125:
			if (msg.obj != null) {
				// obj is the items index that DeleteClickListener sent, echoed back as a string.
				int index = Integer.parseInt((String) msg.obj);
				if (index >= 0 && owner.items != null && owner.items.size() > index) { // 移除对应的记录，如果都没了，就要显示提示和上传按钮
					owner.items.remove(index);
					owner.adapter.notifyDataSetChanged();
					if (owner.items.size() == 0) {
						owner.showUploadPanel();
					}
				}
			}
			// The toast appears even when obj is null or the index is out of range.
			owner.activity.showToast("删除成功");
			break;
		case 126:
			if (msg.obj != null) {
				owner.activity.showToast((String) msg.obj);
			}
			break;
		case 120:
			if (msg.obj != null) {
				owner.handlePickResult((String) msg.obj);
			}
			break;
		case 121:
			owner.activity.showToast("上传图片失败");
			break;
		case 134:
			if (msg.obj != null) {
				owner.activity.showToast((String) msg.obj);
			}
			break;
		case 110:
			if (msg.obj != null) {
				final ArrayList list = (ArrayList) msg.obj;// 获取对象数据
				// The first page replaces the list and re-enables paging; later pages are
				// appended.
				if (owner.currentRequest.count == 1) {
					owner.items.clear();
					owner.items.addAll(list);
					owner.listView.setHasMoreData(true);
					owner.listView.onPullDownRefreshComplete();
				} else { // 次页
					owner.items.addAll(list);
					owner.listView.onPullUpRefreshComplete();
				}
				owner.adapter.notifyDataSetChanged(); // 刷新显示
				// Copied only after a page arrives, so a failed pull-up retries from the same
				// place.
				owner.loadedRequest = owner.currentRequest.copy();
			}
			break;
		case 111:
			// The error toast is skipped while the fragment is hidden, but the refresh indicator
			// is still stopped below.
			if (owner.isVisible()) {
				if (msg.obj != null) {
					owner.activity.showToast((String) msg.obj);
				}
			}
			if (owner.currentRequest.count == 1) { // the error, not the empty diary's upload panel
				owner.listView.onPullDownRefreshComplete();
			} else {
				owner.listView.onPullUpRefreshComplete(); // a later page may still load on the next try
			}
			break;
		case 112:
			owner.finishLoading();
			break;
		default:
			break;
		}
	}
}
