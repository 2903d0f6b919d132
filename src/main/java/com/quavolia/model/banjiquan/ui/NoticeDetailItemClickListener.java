/*
 * Opens the homework detail screen for the tapped row, passing the article's id and the id of the
 * child at that position in the article's seeList. The position indexes seeList directly, so the
 * rows must follow that list's order for the right child to open.
 */
package com.quavolia.model.banjiquan.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class NoticeDetailItemClickListener implements OnItemClickListener{

	final NoticeDetailActivity activity;

	NoticeDetailItemClickListener(NoticeDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, HomeworkDetailActivity.class);
		intent.putExtra("article_id", activity.article.itemId);
		intent.putExtra("child_id", activity.article.seeList.get(position).childId);
		activity.startActivity(intent);
	}

}
