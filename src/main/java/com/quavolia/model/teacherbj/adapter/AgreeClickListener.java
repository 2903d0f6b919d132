/*
 * Handles the agree button on one application row. It marks the row's ChildBinding with status "1"
 * and the adapter's class id, then submits it through ChildBoundCallback, which replies to the
 * adapter's handler. It then shows loading and records an event.
 */
package com.quavolia.model.teacherbj.adapter;

import android.view.View;

import com.quavolia.model.teacherbj.entity.ChildBinding;
import com.quavolia.model.teacherbj.request.ChildBoundCallback;

/**
 * 同意申请请求
 */
class AgreeClickListener implements View.OnClickListener {
    final ApplyAdapter adapter;
    private final ChildBinding item;
    
    AgreeClickListener(ApplyAdapter adapter, ChildBinding item) {
        this.adapter = adapter;
        this.item = item;
    }
    
    @Override
    public void onClick(View view) {
        ChildBoundCallback callback = new ChildBoundCallback(adapter.handler);
        // The row object comes straight from the adapter's list, so the list entry itself takes
        // the new status and class id before the reply arrives.
        item.status = "1";
        item.classId = adapter.classId;
        callback.setInfo(item);
        callback.fetch();
        adapter.activity.showLoading();
        adapter.activity.trackEvent("0003_agreeapply");
    }
}
