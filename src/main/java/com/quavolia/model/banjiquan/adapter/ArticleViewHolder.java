/*
 * Caches the child views of one item_article row so ArticleAdapter finds them once per inflated
 * row and reuses them through the view tag.
 */
package com.quavolia.model.banjiquan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ArticleViewHolder {
    public TextView dayText;
    public TextView monthText;
    public TextView titleText;
    public TextView countText;
    public TextView uploadText;
    public ImageView imageView;
    public LinearLayout dateLayout;
    public View divider;

}
