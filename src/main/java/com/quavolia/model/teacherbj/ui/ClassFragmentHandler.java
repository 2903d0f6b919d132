/*
 * Handles replies for ClassFragment. It always hides the activity's loading indicator, and for
 * code 131 with a string it shows that string as a toast; other codes are ignored.
 */
package com.quavolia.model.teacherbj.ui;

import android.os.Handler;
import android.os.Message;

class ClassFragmentHandler extends Handler {
    final ClassFragment fragment;

    ClassFragmentHandler(ClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.activity.hideLoading();
        switch (msg.what) {
            default:
                break;
            case 111:
                if (msg.obj != null) {
                    fragment.activity.showToast((String) msg.obj);
                }
                break;
        }
    }
}
