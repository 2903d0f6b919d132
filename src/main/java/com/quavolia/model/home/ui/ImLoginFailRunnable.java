/*
 * Runs on the UI thread when loading IM groups, conversations or contacts fails after login; it
 * logs out of IM and shows a long toast.
 */
package com.quavolia.model.home.ui;

import android.widget.Toast;

import com.quavolia.MaiyaApplication;

class ImLoginFailRunnable implements Runnable
{
    final LoginImCallback loginCallback;

    ImLoginFailRunnable(LoginImCallback loginCallback)
    {
        this.loginCallback = loginCallback;
    }

    @Override
    public void run()
    {
        MaiyaApplication.getInstance().logoutIm();
        Toast.makeText(loginCallback.activity.getApplicationContext(), "登录失败: 获取好友或群聊失败", Toast.LENGTH_LONG).show();
    }
}
