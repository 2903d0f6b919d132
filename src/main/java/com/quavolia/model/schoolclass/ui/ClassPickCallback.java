/*
 * Applies a school picked in the popup. It records the position, which the picker is shown with
 * next time, and replaces the user's classes with that school's classes so grade filtering uses
 * them. The option must be a SchoolInfo.
 */
package com.quavolia.model.schoolclass.ui;

import com.quavolia.MaiyaApplication;
import com.quavolia.model.banjiquan.adapter.OptionSelectListener;
import com.quavolia.model.logon.bean.SchoolInfo;
import com.quavolia.request.MapModel;

class ClassPickCallback implements OptionSelectListener {


	final ClassFragment fragment;

	ClassPickCallback(ClassFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSelect(int position, MapModel option) {
		MaiyaApplication.getInstance().userInfo.optionIndex = position;
		MaiyaApplication.getInstance().userInfo.classes = ((SchoolInfo) option).classes;
	}
}
