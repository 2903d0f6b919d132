/*
 * Logs the user out, opens the login screen and finishes MainActivity.
 */
package com.quavolia.model.home.ui;

import android.content.Intent;
import android.view.View;

import com.quavolia.MaiyaApplication;
import com.quavolia.model.logon.ui.LogonActivity;

class LogoutClickListener implements View.OnClickListener
{
    final MainActivity activity;

    LogoutClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        MaiyaApplication.getInstance().logout();
        Intent intent = new Intent(activity, LogonActivity.class);
        // If a LogonActivity is already in the task, CLEAR_TOP closes the activities above it
        // rather than stacking another copy.
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        MaiyaApplication.getInstance().logout();
        activity.finish();
    }
}
