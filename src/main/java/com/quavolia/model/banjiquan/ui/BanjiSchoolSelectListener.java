/*
 * Switches the active class when an option is picked in the class picker. The position becomes the
 * stored classIndex and the user info version is bumped. The fragment's onResume is then called
 * directly to reload the page. A MainActivity host also refreshes its red dot.
 */
package com.quavolia.model.banjiquan.ui;

import com.quavolia.MaiyaApplication;
import com.quavolia.model.home.ui.MainActivity;
import com.quavolia.request.MapModel;
import com.quavolia.model.banjiquan.adapter.OptionSelectListener;

class BanjiSchoolSelectListener implements OptionSelectListener {
	final BanjiHomeFragment fragment;

	BanjiSchoolSelectListener(BanjiHomeFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onSelect(int position, MapModel option) {
        MaiyaApplication.getInstance().userInfo.classIndex = position;
        MaiyaApplication.getInstance().userInfo.version++;
        //切换绑定的班级 重新加载首页
        fragment.onResume();
		if (fragment.activity instanceof MainActivity) {
			((MainActivity) fragment.activity).updateMyRedDot();
		}
	}

}
