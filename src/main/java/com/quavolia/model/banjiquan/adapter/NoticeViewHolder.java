/*
 * Holds the views of one notice row; compact rows fill only titleText and subtitleText, leaving
 * the other fields null.
 */
package com.quavolia.model.banjiquan.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NoticeViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    public TextView contentText;
    public ImageView imageView;
    public LinearLayout attachmentLayout;
    public LinearLayout imagesLayout;

}
