/*
 * Single click handler for the home screen that dispatches on the clicked view's id. The badge
 * opens a class picker popup. Chat logs a tracking event and opens the chat screen. Notice, album
 * and article each open a list screen, and a type extra selects its content. User state comes from
 * the application singleton, and the popup, selection listener and badge come from the host
 * fragment.
 */
package com.quavolia.model.home;

import android.content.Intent;
import android.view.View;

import com.quavolia.util.ActivityNavigator;
import com.quavolia.MaiyaApplication;
import com.quavolia.R;
import com.quavolia.im.chatui.ui.ImMainAtivity;
import com.quavolia.model.banjiquan.adapter.FilterPopup;
import com.quavolia.model.banjiquan.ui.BanjiPhotosListActivity;
import com.quavolia.model.banjiquan.ui.NoticeListActivity;

class HomeClickListener implements View.OnClickListener {
    final HomeFragment host;
    HomeClickListener(HomeFragment homeFragment) {
        this.host = homeFragment;
    }
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.badge:
                // The picker opens only when user info exists and lists more than one class;
                // otherwise the click does nothing.
                if (MaiyaApplication.getInstance().userInfo!=null && MaiyaApplication.getInstance().userInfo.classes != null && MaiyaApplication.getInstance().userInfo.classes.size() > 1) {
                    // Created on first use and kept on the fragment, so later clicks reuse the
                    // same popup.
                    if (host.popup == null){
                        host.popup = new FilterPopup(host.activity,
                                MaiyaApplication.getInstance().userInfo.classes,host.selectListener);
                    }
                    // Anchored to the badge view and given the user's current class index.
                    host.popup.show(host.badgeView, MaiyaApplication.getInstance().userInfo.classIndex);
                }
                break;
            case R.id.chat:
                host.activity.trackEvent("0004_schoolchat");
                ActivityNavigator.start(host.activity, ImMainAtivity.class);
            break;
            case R.id.notice: {
                Intent intent = new Intent(host.activity, NoticeListActivity.class);
                // Notice and article both open the notice list screen and differ only in this type
                // string.
                intent.putExtra("type", "5");
                host.activity.startActivity(intent);
            }
            break;
            case R.id.album:{
                Intent intent = new Intent(host.activity, BanjiPhotosListActivity.class);
                intent.putExtra("type", "13");
                host.activity.startActivity(intent);
            }
            break;
            case R.id.article: {
                Intent intent = new Intent(host.activity, NoticeListActivity.class);
                intent.putExtra("type", "11");
                host.activity.startActivity(intent);
            }
            break;
        }
    }
}
