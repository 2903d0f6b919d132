/*
 * Routes taps on the school home tiles to other screens, using the fragment's host activity as
 * context. The notice tiles and the gallery open list screens with a string "type" extra. The chat
 * tile logs an event and starts through ActivityNavigator. The visitor tile opens
 * ApplyVisitorListActivity with no extras.
 */
package com.quavolia.model.schoolmanager.ui;

import android.content.Intent;
import android.view.View;

import com.quavolia.R;
import com.quavolia.im.chatui.ui.ImMainAtivity;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.banjiquan.ui.BanjiPhotosListActivity;
import com.quavolia.model.banjiquan.ui.NoticeListActivity;

class SchoolHomeClickListener implements View.OnClickListener{

	final SchoolHomeFragment fragment;

	SchoolHomeClickListener(SchoolHomeFragment fragment) {
		
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.school_notice_img: {

				// fragment.activity must be set when a tile is tapped, because it serves both as
				// the Intent context and as the launcher.
				BaseFragmentActivity activity = fragment.activity;

				Intent intent = new Intent(activity, NoticeListActivity.class);
				// This tile and school_manager_notice open the same NoticeListActivity and differ
				// only in this type value.
				intent.putExtra("type", "5");
				activity.startActivity(intent);

			}
				break;
			case R.id.school_create_img: {

				BaseFragmentActivity activity = fragment.activity;
				activity.trackEvent("0004_schoolchat");

				com.quavolia.util.ActivityNavigator.start(activity, ImMainAtivity.class);

			}
				break;
			case R.id.school_manager_notice: {
				Intent intent = new Intent(fragment.activity, NoticeListActivity.class);
				intent.putExtra("type", "11");
				fragment.activity.startActivity(intent);
			}
				break;
			case R.id.school_manager_visitor: {
				Intent intent = new Intent(fragment.activity, ApplyVisitorListActivity.class);
				fragment.activity.startActivity(intent);
			}
				break;
			case R.id.gallery_school: {

				Intent intent = new Intent(fragment.activity, BanjiPhotosListActivity.class);
				intent.putExtra("type", "13");
				fragment.activity.startActivity(intent);

			}
				break;
			// Clicks from views not listed above do nothing.
			default:

				break;
		}
		
	}
}
