/*
 * Applies loaded growth pages to OtherGrowthActivity, whose pageInfo and loadedPage track the page
 * being fetched and the last page that arrived. Each message hides the loading indicator first.
 */
package com.quavolia.model.growth.ui;

import android.os.Handler;
import android.os.Message;

import com.quavolia.model.growth.bean.GrowthData;

class OtherGrowthHandler extends Handler {

	final OtherGrowthActivity owner;

	OtherGrowthHandler(OtherGrowthActivity owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.hideLoading();

		switch (msg.what) {
		case 110:
			if (msg.obj != null) {
				final GrowthData bean = (GrowthData) msg.obj;// 获取对象数据
				// The first page also refreshes the child shown in the header, taking the name and
				// extra from the activity's own userInfo rather than from the loaded child.
				if (owner.pageInfo.count == 1) { // 数据刷新
					owner.childInfo = bean.child;
					owner.childInfo.extra = owner.userInfo.extraInfo;
					owner.childInfo.name = owner.userInfo.name;
					owner.adapter.setChildData(owner.childInfo);
					owner.bindChildHeader(owner.headerView);

					owner.items.clear();
					if (bean.records != null) {
						owner.items.addAll(bean.records);
						owner.listView.setHasMoreData(true);
						owner.listView.onPullDownRefreshComplete();
					} else {
						// A page with no records ends loading through finishLoading instead of
						// completing the refresh.
						owner.finishLoading();
					}
				} else { // 次页
					if (bean.records != null) {
						owner.items.addAll(bean.records);
						owner.listView.onPullUpRefreshComplete();
					} else {
						owner.finishLoading();
					}
				}

				owner.adapter.notifyDataSetChanged(); // 刷新显示
				// loadedPage is updated whenever obj is non-null, including pages that had no
				// records.
				owner.loadedPage = owner.pageInfo.copy();
			}
			break;
		case 111:
			if (msg.obj != null) {
				owner.showToast((String) msg.obj);
			}
			// Unlike GrowthListHandler, a failed first page goes through finishLoading.
			if (owner.pageInfo.count == 1) {
				owner.finishLoading();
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
