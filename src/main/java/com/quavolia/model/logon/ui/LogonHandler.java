/*
 * Receives login results and hides the loading view for every message. Code 110 opens the app
 * unless the stored user role is unsupported, and 111 shows the error text carried in obj.
 */
package com.quavolia.model.logon.ui;

import android.os.Handler;
import android.os.Message;

import com.quavolia.MaiyaApplication;

class LogonHandler extends Handler {
    final LogonActivity activity;

    LogonHandler(LogonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.hideLoading();
        switch (msg.what) {
            case 110:
                // A roleType of -1 stops login with a toast instead of calling onLoginSuccess.
                if (MaiyaApplication.getInstance().userInfo.roleType == -1) {
                    activity.showToast("该用户角色暂不支持，请下载最新客户端");
                } else {
                    activity.onLoginSuccess();
                }
                break;
            case 111:
                if (msg.obj != null) {
                    activity.showToast((String) msg.obj);
                }
                break;
        }
    }
}
