/*
 * Handler that picks a nickname from the message code and then starts the stored intent through
 * the activity with that nickname and tag. Code 110 looks up a user by the stored title, code 111
 * uses a fixed name, and any other code passes an empty string.
 */
package com.quavolia.model;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.quavolia.MaiyaApplication;

class ResultHandler extends Handler {
    final BaseFragmentActivity activity;
    private final String title;
    private final Intent intent;
    private final String tag;

    ResultHandler(BaseFragmentActivity activity, String title, Intent intent, String tag) {
        this.activity = activity;
        this.title = title;
        this.intent = intent;
        this.tag = tag;
    }

    public void handleMessage(Message msg) {
        String nickName = "";
        switch (msg.what) {
            case 110:
                // Falls back to the same fixed name as code 111 when no user matches the title.
                nickName = MaiyaApplication.getInstance().findUser(title) != null ? MaiyaApplication.getInstance().findUser(title).nickName : "青禾";
                break;
            case 111:
                nickName = "青禾";
                break;
            default:
                break;
        }

        activity.startWithNickName(intent, nickName, tag);
    }
}
