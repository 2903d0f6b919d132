/*
 * Handles clicks on the class screen. The title opens a school picker, and the four grade rows
 * open the class list for grades "1" to "4" through ClassFragment.openClassList.
 */
package com.quavolia.model.schoolclass.ui;

import android.view.View;

import com.quavolia.MaiyaApplication;
import com.quavolia.R;
import com.quavolia.model.banjiquan.adapter.FilterPopup;

class ClassClickListener implements View.OnClickListener {
    
    final ClassFragment fragment;

    ClassClickListener(ClassFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title:
                // The picker appears only when the user has more than one school. It is built once
                // with the fragment's pickCallback, then reused, and is shown anchored to the
                // title view with the stored optionIndex.
                if ((MaiyaApplication.getInstance().userInfo != null)
                        && (MaiyaApplication.getInstance().userInfo.schools != null)
                        && (MaiyaApplication.getInstance().userInfo.schools.size() > 1)) {
                    if (fragment.picker == null) {
                        fragment.picker = new FilterPopup(this.fragment.activity,
                                MaiyaApplication.getInstance().userInfo.schools,
                                fragment.pickCallback);
                    }
                    this.fragment.picker.show(this.fragment.titleView,
                            MaiyaApplication.getInstance().userInfo.optionIndex);
                }
                break;
            // Each grade row maps to a fixed grade string that is compared against
            // ClassInfo.grade.
            case R.id.llClass1:
                this.fragment.openClassList("1");
                break;
            case R.id.llClass2:
            	fragment.openClassList("2");
            	break;
            case R.id.llClass3:
            	fragment.openClassList("3");
            	break;
            case R.id.llClass4:
            	fragment.openClassList("4");
                break;
        }

    }
}
