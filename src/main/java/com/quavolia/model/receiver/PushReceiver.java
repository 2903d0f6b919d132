/*
 * Receives JPush broadcasts, logs each one with all its extras, and dispatches on the intent
 * action. Only two actions change anything. A received notification whose extra JSON names a type
 * and a class id sets a boolean flag in the application, under a key built by IdJoiner. An opened
 * notification launches MainActivity with the push extras. Every other action is only logged, and
 * because each branch returns, at most one branch runs.
 */
package com.quavolia.model.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.quavolia.MaiyaApplication;
import com.quavolia.model.home.ui.MainActivity;
import com.quavolia.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class PushReceiver extends BroadcastReceiver {
    /**
     * Renders every extra as a key/value line for logging. The notification id is read as an int
     * and the connection flag as a boolean, because getString on those keys would give null
     * instead of their values.
     */
    private static String bundleToString(Bundle bundle) {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = bundle.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID))
                builder.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE))
                builder.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            else
                builder.append("\nkey:" + key + ", value:" + bundle.getString(key));
        }
        return builder.toString();
    }

    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Logger.debug("JPush", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Logger.debug("JPush", "[MyReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
            return;
        }
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Logger.debug("JPush", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            return;
        }
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Logger.debug("JPush", "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
            // The extra must be a JSON object with "type" and "class_id" fields; for
            // {"type":"a","class_id":" 7 "} the trimmed parts give the key "a_7", which is stored
            // as true. A missing field or malformed JSON throws JSONException, and then no flag is
            // stored.
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            if (!TextUtils.isEmpty(extra))
                try {
                    JSONObject json = new JSONObject(extra);
                    String type = json.getString("type");
                    String classId = json.getString("class_id");
                    if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(classId))
                        MaiyaApplication.getInstance().putBoolean(IdJoiner.join(type.trim(), classId.trim()), true);
                } catch (JSONException e) {

                }
            return;
        }
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Logger.debug("JPush", "[MyReceiver] 用户点击打开了通知");
            Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.putExtras(bundle);
            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver's
            // non-activity context. CLEAR_TOP reuses an existing MainActivity by finishing the
            // activities above it.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mainIntent);
            return;
        }
        if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Logger.debug("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
            return;
        }
        if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Logger.debug("JPush", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            return;
        }
        Logger.debug("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
    }
}
