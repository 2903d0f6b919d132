/*
 * Handles JPush's result for setting the alias. Code 0 is logged as success. Code 6002 with a
 * network connection reposts message 1001, carrying the alias, to MainActivity's handler after 60
 * seconds; the handler sets the alias again and reports back here. Any other code is only logged.
 */
package com.quavolia.model.home.ui;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class MainAliasCallback implements TagAliasCallback
{

    final MainActivity activity;

    MainAliasCallback(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags)
    {
        switch (code)
        {
        case 0:
            Log.i("wcz", "Set tag and alias success");
            break;

        case 6002:
            Log.i("wcz", "Failed to set alias and tags due to timeout. Try again after 60s.");
            if (MainActivity.isNetworkConnected(activity.getApplicationContext()))
            {
                // The delay is 1000 * 60 = 60000 ms, and retries continue as long as timeouts
                // repeat while the network is up.
                activity.handler.sendMessageDelayed(activity.handler.obtainMessage(1001, alias), 1000 * 60);
            }
            else
            {
                Log.i("wcz", "No network");
            }
            break;

        default:
            Log.e("wcz", "Failed with errorCode = " + code);
        }
    }
}
