/*
 * Handles the results of the verification-code and password-reset requests for
 * ResetPwdParentActivity, hiding the loading view for every message. Code 110 starts the resend
 * countdown, 111 and 116 show the text in obj if there is any, and 115 reports a successful reset
 * with a toast while the screen stays open.
 */
package com.quavolia.model.logon.ui;

import android.os.Handler;
import android.os.Message;

class ResetPwdHandler extends Handler {
    final ResetPwdParentActivity activity;

    ResetPwdHandler(ResetPwdParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.hideLoading();
        switch (msg.what) {
            case 110:
                activity.getCodeButton.startCountdown();
                break;
            case 111:
                if (msg.obj != null) {
                    activity.showToast((String) msg.obj);
                }
                break;
            case 115:
                activity.showToast("重置密码成功");
                break;
            case 116:
                if (msg.obj != null) {
                    activity.showToast((String) msg.obj);
                }
                break;
        }
    }
}
