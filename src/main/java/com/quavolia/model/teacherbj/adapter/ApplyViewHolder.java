/*
 * Caches one application row's child views, so getView looks them up only when it inflates a row
 * view.
 */
package com.quavolia.model.teacherbj.adapter;

import android.widget.Button;
import android.widget.TextView;

import com.quavolia.view.roundimg.RoundedImageView;

/**
 * 申请加入的viewholder
 */
public class ApplyViewHolder {
    public TextView resultText; // 拒绝，同意的结果
    public Button agreeButton;
    public Button disagreeButton;
    public RoundedImageView avatar;
    public TextView infoText;
}
