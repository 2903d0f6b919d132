/*
 * Runs the delayed JPush retries scheduled by the alias and tag callbacks. Message 1001 carries
 * the alias as a String and sets it with no tags, while 1002 carries a Set of tags and sets them
 * with no alias. Each call reports to the matching callback, which may schedule the next retry,
 * and other message codes are only logged.
 */
package com.quavolia.model.home.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.quavolia.util.Logger;

import java.util.Set;

class MainHandler extends Handler
{
    final MainActivity activity;

    MainHandler(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        switch (msg.what)
        {
        case 1001:
            Logger.debug("wcz", "Set alias in handler.");
            JPushInterface.setAliasAndTags(activity.getApplicationContext(), (String) msg.obj, null, activity.aliasCallback);
            break;

        case 1002:
            Log.d("wcz", "Set tags in handler.");
            JPushInterface.setAliasAndTags(activity.getApplicationContext(), null, (Set) msg.obj, activity.tagCallback);
            break;

        default:
            Log.i("wcz", "Unhandled msg - " + msg.what);
        }
    }
}
