/*
 * Listens on the login screen's remember-password box and only records a tracking event through
 * the activity each time the box is toggled, in either direction.
 */
package com.quavolia.model.logon.ui;

import android.widget.CompoundButton;

class RememberPasswordListener implements CompoundButton.OnCheckedChangeListener {
    final LogonActivity activity;

    RememberPasswordListener(LogonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 此处仅记录事件，是否保存记住密码在登录成功之后保存信息时判断
        activity.trackEvent("0001_rememberpasswd");
    }

}
