package com.quavolia.model.schoolclass.ui;

import com.quavolia.MaiyaApplication;
import com.quavolia.model.banjiquan.adapter.OptionSelectListener;
import com.quavolia.model.logon.bean.SchoolInfo;
import com.quavolia.request.MapModel;

class ClassPickCallback implements OptionSelectListener {


	final ClassFragment fragment;

	ClassPickCallback(ClassFragment paramClassFragment) {
		this.fragment = paramClassFragment;
	}

	@Override
	public void onSelect(int paramInt, MapModel paramMapModel) {
		MaiyaApplication.getInstance().userInfo.optionIndex = paramInt;
		MaiyaApplication.getInstance().userInfo.classes = ((SchoolInfo) paramMapModel).classes;
	}
}
