/*
 * Remembers the class chosen in the class popup by storing its position in the application's user
 * info; the switcher passes that index as the preselected entry on its next show.
 */
package com.quavolia.model.teacherbj.ui;

import com.quavolia.MaiyaApplication;
import com.quavolia.model.banjiquan.adapter.OptionSelectListener;
import com.quavolia.request.MapModel;

/**
 * 切换班级后记录所选班级的位置
 */
class ClassChangeListener implements OptionSelectListener {
    final ClassFragment fragment;
    
    ClassChangeListener(ClassFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onSelect(int position, MapModel option) {
        MaiyaApplication.getInstance().userInfo.classIndex = position;
    }
}
