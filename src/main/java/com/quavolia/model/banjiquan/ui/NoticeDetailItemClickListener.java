package com.quavolia.model.banjiquan.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.quavolia.model.banjiquan.data.ChildHomework;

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
		intent.putExtra("child_id", ((ChildHomework) activity.article.seeList.get(position)).childId);
		activity.startActivity(intent);
	}

}
