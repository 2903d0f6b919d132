/*
 * Handler that finishes the activity when a message with code 19238902 arrives. Any other code is
 * passed on to the default Handler handling.
 */
package com.quavolia.model;

import android.os.Handler;
import android.os.Message;

class FinishHandler extends Handler {
    final BaseFragmentActivity activity;

    FinishHandler(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        // message code that asks the activity to close
        if (msg.what == 19238902) {
            activity.finish();
        } else {
            super.handleMessage(msg);
        }
    }
}
