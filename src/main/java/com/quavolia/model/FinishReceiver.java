/*
 * Broadcast receiver that finishes the activity on any broadcast it receives, without checking the
 * intent's action or extras.
 */
package com.quavolia.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FinishReceiver extends BroadcastReceiver {
    final BaseFragmentActivity activity;
    FinishReceiver(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        activity.finish();
    }
}
