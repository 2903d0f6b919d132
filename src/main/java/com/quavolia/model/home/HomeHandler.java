/*
 * Handler for the home fragment that always hides the loading indicator first. Then, for message
 * 111, it shows the message object as a toast when that object is not null.
 */
package com.quavolia.model.home;

import android.os.Handler;
import android.os.Message;

class HomeHandler extends Handler {
    final HomeFragment host;
    HomeHandler(HomeFragment homeFragment) {
        this.host = homeFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        host.activity.hideLoading();
        switch (msg.what) {
            case 111: {
                if (msg.obj != null)
                    host.activity.showToast((String) msg.obj);
            }
            break;
        }
    }
}
