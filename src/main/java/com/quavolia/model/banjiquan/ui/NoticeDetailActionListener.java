/*
 * When the title tile is tapped, deletes the shown article. It first logs a tracking event chosen
 * by the article's type string, and for some types it also sets a title. It then sends a
 * DeleteArticle request for the item id, with its reply going to the activity's handler, and shows
 * loading.
 */
package com.quavolia.model.banjiquan.ui;

import android.view.View;

import com.quavolia.R;
import com.quavolia.model.banjiquan.request.DeleteArticle;

class NoticeDetailActionListener implements View.OnClickListener {
	final NoticeDetailActivity activity;

	NoticeDetailActionListener(NoticeDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.textTil://删除
			// With no article loaded, the tap does nothing.
			if(activity.article != null){
				// Type 6 only logs its event, while types 5, 7, 8, 9, 11 and 12 also set a title.
				// Any other type skips both steps but is still deleted.
				if("6".equals(activity.type)){
					activity.trackEvent("0003_delnotice");
				}else if("5".equals(activity.type)){
					activity.setTitleText("通知详情");
					activity.trackEvent("0004_delnotice");
				}else if("7".equals(activity.type)){
					activity.setTitleText("作业详情");
					activity.trackEvent("0003_delhomework");
				}else if("9".equals(activity.type)){
					activity.setTitleText("食谱");
					activity.trackEvent("0003_delfood");
				}else if("8".equals(activity.type)){
					activity.setTitleText("课程表");
					activity.trackEvent("0003_dellesson");
				}else if("11".equals(activity.type)){
					activity.setTitleText("动态详情");
					activity.trackEvent("dynamicdetail");
				}else if("12".equals(activity.type)){
					activity.setTitleText("活动详情");
					activity.trackEvent("activitydetail");
				}
				DeleteArticle task = new DeleteArticle(activity.handler);
				task.execute(activity.article.itemId);
				activity.showLoading();
			}
			break;
		}
		
	}
}
