/*
 * Closes the guide when its last image is tapped, opening the login screen first if no user is
 * logged in; the guide finishes in both cases.
 */
package com.quavolia.model.home.ui;

import android.view.View;

import com.quavolia.R;
import com.quavolia.model.logon.ui.LogonActivity;
import com.quavolia.util.ActivityNavigator;

class HomeGuideClickListener implements View.OnClickListener
{
    final HomeGuideActivity activity;

    HomeGuideClickListener(HomeGuideActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        // Only the last guide page's image has this listener attached.
        case R.id.guide_img:
            if (!activity.isLoggedIn())
            {
                ActivityNavigator.start(activity, LogonActivity.class);
            }
            activity.finish();
            break;
        default:
            break;
        }
    }
}
