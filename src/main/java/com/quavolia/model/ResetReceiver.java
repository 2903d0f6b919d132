/*
 * On receiving a broadcast, hides the activity's loading indicator and removes that sticky
 * broadcast so later registrations do not get it again. It then clears the activity stack when one
 * exists.
 */
package com.quavolia.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ResetReceiver extends BroadcastReceiver {
    final BaseFragmentActivity activity;
    ResetReceiver(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        activity.hideLoading();
        activity.removeStickyBroadcast(intent);
        if (activity.activityStack != null){
            activity.activityStack.clear();
        }
    }
}
