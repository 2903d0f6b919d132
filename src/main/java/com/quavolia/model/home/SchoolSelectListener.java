/*
 * Stores the position chosen in the class picker as the user's current class index in the
 * application singleton, ignoring the selected option object.
 */
package com.quavolia.model.home;

import com.quavolia.MaiyaApplication;
import com.quavolia.model.banjiquan.adapter.OptionSelectListener;
import com.quavolia.request.MapModel;

class SchoolSelectListener implements OptionSelectListener {
    final HomeFragment host;

    SchoolSelectListener(HomeFragment homeFragment) {
        this.host = homeFragment;
    }

    @Override
    public void onSelect(int position, MapModel option) {
        MaiyaApplication.getInstance().userInfo.classIndex = position;
    }
}
