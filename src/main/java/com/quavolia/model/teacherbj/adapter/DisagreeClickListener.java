/*
 * Handles the disagree button on one application row. It sets the row's ChildBinding to status "2"
 * with the adapter's class id, submits it through ChildBoundCallback replying to the adapter's
 * handler, then shows loading and records an event. It matches the agree listener except for the
 * status and the event name.
 */
package com.quavolia.model.teacherbj.adapter;

import android.view.View;

import com.quavolia.model.teacherbj.entity.ChildBinding;
import com.quavolia.model.teacherbj.request.ChildBoundCallback;

/**
 * 拒绝申请的click事件
 */
class DisagreeClickListener implements View.OnClickListener {
    final ApplyAdapter adapter;
    private final ChildBinding item;
    
    DisagreeClickListener(ApplyAdapter adapter, ChildBinding item) {
        this.adapter = adapter;
        this.item = item;
    }
    
    @Override
    public void onClick(View view) {
        ChildBoundCallback callback = new ChildBoundCallback(adapter.handler);
        item.status = "2";
        item.classId = adapter.classId;
        callback.setInfo(item);
        callback.fetch();
        adapter.activity.showLoading();
        adapter.activity.trackEvent("0003_disagreeapply");
    }
}
