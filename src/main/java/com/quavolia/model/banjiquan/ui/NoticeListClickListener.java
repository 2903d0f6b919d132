/*
 * Reacts only to clicks on the textTil view, opening the picture publishing screen with the
 * activity's type. Request code 1101 makes the result return to this activity's onActivityResult
 * under that code.
 */
package com.quavolia.model.banjiquan.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.quavolia.R;
import com.quavolia.model.growth.ui.PubPicActivity;

class NoticeListClickListener implements OnClickListener{

	final NoticeListActivity activity;

	NoticeListClickListener(NoticeListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textTil:
			Intent intent = new Intent(activity, PubPicActivity.class);
			intent.putExtra("type", activity.type);
			activity.startActivityForResult(intent, 1101);
			break;
		}
	}

}
