/*
 * Opens NoticeDetailActivity for a tapped row, passing the NoticeItem as "ArticleInfoBean" and the
 * adapter's type as "type". It starts the screen for a result with request code 1103, which the
 * hosting activity matches in its result callback. Unlike the article listener, every tap opens
 * the screen.
 */
package com.quavolia.model.banjiquan.adapter;

import android.content.Intent;
import android.view.View;

import com.quavolia.model.banjiquan.data.NoticeItem;
import com.quavolia.model.banjiquan.ui.NoticeDetailActivity;

class NoticeClickListener implements View.OnClickListener {
    final NoticeAdapter adapter;
    private final NoticeItem article;

    NoticeClickListener(NoticeAdapter adapter, NoticeItem article) {
        this.adapter = adapter;
        this.article = article;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(this.adapter.activity,
                NoticeDetailActivity.class);
        intent.putExtra("ArticleInfoBean", article);
        intent.putExtra("type",this.adapter.type);
        adapter.activity.startActivityForResult(intent,1103);

    }
}
