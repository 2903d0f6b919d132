/*
 * Opens GrowthDetailActivity for a tapped article row, passing the NoticeItem as "ArticleInfoBean"
 * and the adapter's type as "type". Taps on items whose photoInfo has no photos do nothing.
 */
package com.quavolia.model.banjiquan.adapter;

import android.content.Intent;
import android.view.View;

import com.quavolia.model.banjiquan.data.NoticeItem;
import com.quavolia.model.growth.ui.GrowthDetailActivity;

class ArticleClickListener implements View.OnClickListener {
    final ArticleAdapter adapter;
    private final NoticeItem article;

    ArticleClickListener(ArticleAdapter adapter, NoticeItem article) {
        this.adapter = adapter;
        this.article = article;
    }

    @Override
    public void onClick(View v) {

        // putExtra with the item compiles only because NoticeItem is Serializable or Parcelable.
        if (article.photoInfo != null
                && article.photoInfo.photoList != null
                && article.photoInfo.photoList.size() > 0) {

            Intent intent = new Intent(this.adapter.activity,
                    GrowthDetailActivity.class);
            intent.putExtra("ArticleInfoBean", article);
            intent.putExtra("type",this.adapter.type);
            this.adapter.activity.startActivity(intent);
        }
    }
}
