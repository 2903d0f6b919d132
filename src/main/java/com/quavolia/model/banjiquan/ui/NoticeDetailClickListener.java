/*
 * Handles the title tile on the notice detail screen by branching on the article's isDone string.
 * A value of 2 opens the publishing screen with the type and the article. A value of 1 opens the
 * homework detail screen with the article and child ids.
 */
package com.quavolia.model.banjiquan.ui;

import android.content.Intent;
import android.view.View;

import com.quavolia.R;
import com.quavolia.model.growth.ui.PubPicActivity;

class NoticeDetailClickListener implements View.OnClickListener {
	final NoticeDetailActivity activity;

	NoticeDetailClickListener(NoticeDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.textTil://编辑
			// With no article, or an isDone value other than 1 or 2, the tap does nothing.
			if(activity.article != null){
				if("2".equals(activity.article.isDone)){
					Intent intent = new Intent(activity,PubPicActivity.class);
					intent.putExtra("type", activity.type);
					intent.putExtra("ArticleInfoBean", activity.article);
					// Request code 3101 lets this activity pick out the publishing screen's result
					// in onActivityResult.
					activity.startActivityForResult(intent, 3101);
				} else if("1".equals(activity.article.isDone)){
					Intent intent = new Intent(activity,HomeworkDetailActivity.class);
					intent.putExtra("article_id", activity.article.itemId);
					intent.putExtra("child_id", activity.getChildId());
					activity.startActivity(intent);
				}
			}
			break;
		}
		
	}
}
