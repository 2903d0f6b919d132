package com.quavolia.model.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.quavolia.MaiyaApplication;
import com.quavolia.model.home.ui.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class PushReceiver extends BroadcastReceiver {
    private static String bundleToString(Bundle paramBundle) {
        StringBuilder localStringBuilder = new StringBuilder();
        Iterator localIterator = paramBundle.keySet().iterator();
        while (localIterator.hasNext()) {
            String str = (String) localIterator.next();
            if (str.equals(JPushInterface.EXTRA_NOTIFICATION_ID))
                localStringBuilder.append("\nkey:" + str + ", value:" + paramBundle.getInt(str));
            else if (str.equals(JPushInterface.EXTRA_CONNECTION_CHANGE))
                localStringBuilder.append("\nkey:" + str + ", value:" + paramBundle.getBoolean(str));
            else
                localStringBuilder.append("\nkey:" + str + ", value:" + paramBundle.getString(str));
        }
        return localStringBuilder.toString();
    }

    public void onReceive(Context paramContext, Intent paramIntent) {
        Bundle localBundle = paramIntent.getExtras();
        com.quavolia.util.Logger.debug("JPush", "[MyReceiver] onReceive - " + paramIntent.getAction() + ", extras: " + bundleToString(localBundle));
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(paramIntent.getAction())) {
            com.quavolia.util.Logger.debug("JPush", "[MyReceiver] 接收Registration Id : " + localBundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
            return;
        }
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(paramIntent.getAction())) {
            com.quavolia.util.Logger.debug("JPush", "[MyReceiver] 接收到推送下来的自定义消息: " + localBundle.getString(JPushInterface.EXTRA_MESSAGE));
            return;
        }
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(paramIntent.getAction())) {
            com.quavolia.util.Logger.debug("JPush", "[MyReceiver] 接收到推送下来的通知的ID: " + localBundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
            String str = localBundle.getString(JPushInterface.EXTRA_EXTRA);
            if (!TextUtils.isEmpty(str))
                try {
                    JSONObject localJSONObject = new JSONObject(str);
                    String type = localJSONObject.getString("type");
                    String clsId = localJSONObject.getString("class_id");
                    if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(clsId))
                        MaiyaApplication.getInstance().putBoolean(IdJoiner.join(type.trim(), clsId.trim()), true);
                } catch (JSONException localJSONException) {

                }
            return;
        }
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(paramIntent.getAction())) {
            com.quavolia.util.Logger.debug("JPush", "[MyReceiver] 用户点击打开了通知");
            Intent localIntent = new Intent(paramContext, MainActivity.class);
            localIntent.putExtras(localBundle);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
            localIntent.setFlags(335544320);
            paramContext.startActivity(localIntent);
            return;
        }
        if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(paramIntent.getAction())) {
            com.quavolia.util.Logger.debug("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + localBundle.getString(JPushInterface.EXTRA_EXTRA));
            return;
        }
        if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(paramIntent.getAction())) {
            boolean bool = paramIntent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            com.quavolia.util.Logger.debug("JPush", "[MyReceiver]" + paramIntent.getAction() + " connected state change to " + bool);
            return;
        }
        com.quavolia.util.Logger.debug("JPush", "[MyReceiver] Unhandled intent - " + paramIntent.getAction());
    }
}
