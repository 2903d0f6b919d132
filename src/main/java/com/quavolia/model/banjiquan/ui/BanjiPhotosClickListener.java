/*
 * When the title tile is tapped, opens the picture-publishing screen with the list's categoryType.
 * It uses request code 1102 so the list activity can pick out that screen's result in
 * onActivityResult.
 */
package com.quavolia.model.banjiquan.ui;

import android.content.Intent;
import android.view.View;

import com.quavolia.R;
import com.quavolia.model.growth.ui.PubPicActivity;

class BanjiPhotosClickListener implements View.OnClickListener {
	final BanjiPhotosListActivity activity;

	BanjiPhotosClickListener(BanjiPhotosListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.textTil:
			Intent intent = new Intent(activity, PubPicActivity.class);
			intent.putExtra("type", activity.categoryType);
			activity.startActivityForResult(intent, 1102);
			break;
		}

	}

}
