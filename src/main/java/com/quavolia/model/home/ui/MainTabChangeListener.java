/*
 * Reacts to tab switches on the main screen by mapping the tab id to a position for the current
 * role, logging analytics events for some tabs and sliding the cursor under the chosen tab. Role 3
 * has four tab ids, and roles 1 and 2 have three each. An unmatched role or tab id leaves the
 * position at 0. currentTabId is updated on every change, but the cursor animates only when the
 * position differs from currentTabIndex.
 */
package com.quavolia.model.home.ui;

import android.widget.TabHost;

import com.quavolia.util.Logger;

class MainTabChangeListener implements TabHost.OnTabChangeListener
{
    final MainActivity activity;

    MainTabChangeListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId)
    {
        Logger.debug("tabid", tabId);
        int index = 0;
        if (activity.getRoleType() == 3)
        {
            if (MainActivity.TAB_GROWTH.equals(tabId))
            {
                // Re-runs the growth fragment's onResume on each return to its tab, looking it up
                // by the TAB_GROWTH tag; the position stays 0.
                activity.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_GROWTH).onResume();
            }
            else if (MainActivity.TAB_BANJI.equals(tabId))
            {
                index = 1;
                activity.trackEvent("0002_class");
            }
            else if (MainActivity.TAB_FIND.equals(tabId))
            {
                index = 2;
            }
            else if (MainActivity.TAB_MY.equals(tabId))
            {
                index = 3;
                activity.trackEvent("0002_my");
                // The my fragment is looked up first, and onResume is called only when the lookup
                // finds it.
                if (activity.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_MY) != null)
                {
                    activity.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_MY).onResume();
                }
            }
        }
        else if (activity.getRoleType() == 1)
        {
            if (MainActivity.TAB_PRINCIPAL_BANJI.equals(tabId))
            {
                activity.trackEvent("0002_class");
                index = 0;
            }
            else if (MainActivity.TAB_PRINCIPAL_MANAGER.equals(tabId))
            {
                index = 1;
                activity.trackEvent("0002_school");
            }
            else if (MainActivity.TAB_PRINCIPAL_MY.equals(tabId))
            {
                index = 2;
                activity.trackEvent("0002_my");
            }
        }
        else if (activity.getRoleType() == 2)
        {
            if (MainActivity.TAB_TEACHER_BANJI.equals(tabId))
            {
                activity.trackEvent("0002_class");
                index = 0;
            }
            else if (MainActivity.TAB_TEACHER_YUANQU.equals(tabId))
            {
                index = 1;
            }
            else if (MainActivity.TAB_TEACHER_MY.equals(tabId))
            {
                index = 2;
                activity.trackEvent("0002_my");
            }
        }

        // Set even when the position is unchanged, so it always holds the latest tab id.
        activity.currentTabId = tabId;

        // slide the cursor under the selected tab
        if (index != activity.currentTabIndex)
        {
            // The cursor moves to tabWidth times the position over 200 ms; with tabWidth 240 and
            // position 2 it ends at 480.
            com.nineoldandroids.view.ViewPropertyAnimator.animate(activity.tabCursor).translationX(activity.tabWidth * index).setDuration(200L);
            activity.currentTabIndex = index;
        }
    }
}
