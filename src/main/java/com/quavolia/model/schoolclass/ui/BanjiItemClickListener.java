package com.quavolia.model.schoolclass.ui;

import android.content.Intent;
import android.view.View;

import com.quavolia.MaiyaApplication;
import com.quavolia.model.logon.bean.ClassInfo;
import com.quavolia.model.teacherbj.ui.BanjiActivity;

class BanjiItemClickListener implements View.OnClickListener{

	private final int position;
	final BanjiAdapter adapter;

	BanjiItemClickListener(BanjiAdapter adapter, int paramInt) {
		this.adapter = adapter;
		this.position = paramInt;
	}

	public void onClick(View paramView) {
		if (MaiyaApplication.getInstance().userInfo != null) {
			MaiyaApplication.getInstance().userInfo.classId = ((ClassInfo) adapter.activity.classList.get(position)).id;
			Intent localIntent = new Intent(this.adapter.activity, BanjiActivity.class);
			localIntent.putExtra("title", ((ClassInfo) adapter.activity.classList.get(position)).name);
			this.adapter.activity.startActivity(localIntent);
		}

	}
}
