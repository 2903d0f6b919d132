/*
 * Passes the results of the verification-code request and the registration request to
 * RegisterParentAccountActivity, hiding its loading view for every message. Code 110 starts the
 * resend countdown, 111 and 116 show the error text in obj, and 115 handles a successful
 * registration.
 */
package com.quavolia.model.logon.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.library.http.client.api.data.StringValue;

import java.util.Map;

class RegisterHandler extends Handler {
    final RegisterParentAccountActivity activity;

    RegisterHandler(RegisterParentAccountActivity activity) {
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
                if (msg.obj != null) {
                    @SuppressWarnings("unchecked")
                    Map<String, StringValue> items = (Map<String, StringValue>) msg.obj;
                    String parentId = "";
                    if (items.containsKey("id")) {
                        parentId = items.get("id").getValue();
                    }
                    String childId = "";
                    if (items.containsKey("child_id")) {
                        childId = items.get("child_id").getValue();
                    }
                    // The family dialog opens only when both ids are present and non-empty;
                    // otherwise nothing is shown.
                    if (!TextUtils.isEmpty(parentId) && !TextUtils.isEmpty(childId)) {
                        activity.showCreateFamilyDialog(parentId, childId);
                    }
                } else {
                    // With no response map, the user is told that registration succeeded and to
                    // log in from the login page.
                    activity.showToast("注册成功，请返回登录页登录");
                }
                break;
            case 116:
                if (msg.obj != null) {
                    activity.showToast((String) msg.obj);
                }
                break;
        }
    }
}
