/*
 * Handles the button of one class row. When user info exists, it stores the chosen class's id as
 * the user's current classId and opens BanjiActivity titled with the class name. With no user
 * info, the click does nothing.
 */
package com.quavolia.model.schoolclass.ui;

import android.content.Intent;
import android.view.View;

import com.quavolia.MaiyaApplication;
import com.quavolia.model.logon.bean.ClassInfo;
import com.quavolia.model.teacherbj.ui.BanjiActivity;

class BanjiItemClickListener implements View.OnClickListener{

	private final int position;
	final BanjiAdapter adapter;

	BanjiItemClickListener(BanjiAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View view) {
		if (MaiyaApplication.getInstance().userInfo != null) {
			MaiyaApplication.getInstance().userInfo.classId = ((ClassInfo) adapter.activity.classList.get(position)).id;
			Intent intent = new Intent(this.adapter.activity, BanjiActivity.class);
			intent.putExtra("title", ((ClassInfo) adapter.activity.classList.get(position)).name);
			this.adapter.activity.startActivity(intent);
		}

	}
}
