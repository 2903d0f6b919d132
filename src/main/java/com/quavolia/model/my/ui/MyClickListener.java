/*
 * Routes clicks from the host fragment's views by view id. The settings and head-picture rows open
 * their activities through ActivityNavigator. The share row first records the "0005_recommend"
 * event, then shows the host's share dialog. Other ids are ignored.
 */
package com.quavolia.model.my.ui;

import android.view.View;

import com.quavolia.R;
import com.quavolia.util.ActivityNavigator;

class MyClickListener implements View.OnClickListener {
    final MineFragmentBasic host;

    MyClickListener(MineFragmentBasic fragment) {
        this.host = fragment;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_setting:
                ActivityNavigator.start(this.host.activity, SettingActivity.class);
                break;
            case R.id.ll_headpic:
                ActivityNavigator.start(this.host.activity, SetHeadPicActivity.class);
                break;
            case R.id.ll_shaare:
                this.host.activity.trackEvent("0005_recommend");
                this.host.showShareDialog();
                break;
        }

    }
}
