/*
 * Receives the splash screen's delayed message: every message hides the loading state, and message
 * 1 opens the login screen and finishes the splash.
 */
package com.quavolia.model.home.ui;

import android.os.Handler;
import android.os.Message;

import com.quavolia.model.logon.ui.LogonActivity;
import com.quavolia.util.ActivityNavigator;

class InitialHandler extends Handler
{
    final InitalActivity activity;

    InitialHandler(InitalActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        // Runs before the switch, so even unhandled message codes clear the loading state.
        activity.hideLoading();
        switch (msg.what)
        {
        case 1:
            ActivityNavigator.start(activity, LogonActivity.class);
            activity.finish();
            break;
        default:
            break;
        }
    }
}
