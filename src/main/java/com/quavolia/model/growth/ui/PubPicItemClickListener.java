/*
 * Handles taps on the publish grid. A tap on the last slot while it is blank opens the picker
 * dialog. A tap on a filled picture opens the preview screen for request 1001 with the picture
 * list minus any blank slot.
 */
package com.quavolia.model.growth.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class PubPicItemClickListener implements AdapterView.OnItemClickListener {

	final PubPicActivity activity;

	PubPicItemClickListener(PubPicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The last position is the blank add slot, or a real picture once nine are filled.
		if (position == activity.pics.size() - 1) {
			if (TextUtils.isEmpty(activity.pics.get(position).text)) {
				activity.photoHelper.showDialog(view);
			} else {
				if (activity.pics.size() > 1) {
					Intent intent = new Intent(activity, ShowBigImgsActivity.class);
					// A copy is sent, so removing the blank leaves pics untouched; the preview's
					// result later replaces pics in onActivityResult.
					ArrayList previewPics = new ArrayList();
					previewPics.addAll(activity.pics);
					// For example, nine filled pictures send all nine, while three entries ending
					// in a blank send the first two.
					if(TextUtils.isEmpty(activity.pics.get(activity.pics.size() - 1).text)){
						previewPics.remove(activity.pics.size() - 1);//去掉最后一个空格
					}//组织数据
					intent.putExtra("PubPicInfoList", previewPics);
					activity.startActivityForResult(intent, 1001);
				}
			}
		} else {
			if (activity.pics.size() > 1) {
				Intent intent = new Intent(activity, ShowBigImgsActivity.class);
				ArrayList previewPics = new ArrayList();
				previewPics.addAll(activity.pics);
				if(TextUtils.isEmpty(activity.pics.get(activity.pics.size() - 1).text)){
					previewPics.remove(activity.pics.size() - 1);//去掉最后一个空格
				}//组织数据
				intent.putExtra("PubPicInfoList", previewPics);
				activity.startActivityForResult(intent, 1001);
			}
		}
	}
}
