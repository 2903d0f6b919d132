/*
 * Holds one row's icon and title views, so the adapter can rebind a recycled row without finding
 * its views again.
 */
package com.quavolia.model.banjiquan.ui;

import android.widget.ImageView;
import android.widget.TextView;

class NoticeDetailViewHolder{

	//图标
	public ImageView icon;

	//标题
	public TextView title;

	final NoticeDetailAdapter adapter;

	NoticeDetailViewHolder(NoticeDetailAdapter adapter){
		this.adapter = adapter;
	}

}
