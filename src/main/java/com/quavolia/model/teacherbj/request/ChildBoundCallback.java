package com.quavolia.model.teacherbj.request;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import com.library.http.client.api.callback.MapCallback;
import com.quavolia.model.teacherbj.entity.ChildBinding;

public class ChildBoundCallback extends MapCallback {
    private Handler handler;
    ChildBinding info;

    public ChildBoundCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(int code, String message) {
        handler.sendEmptyMessage(131);
    }

    /**
     * Must run before fetch, because a null info makes the request throw when it builds its
     * parameters.
     */
    public void setInfo(ChildBinding info) {
        this.info = info;
    }

    @Override
    public void onSuccess(Map map) {
        String status = getString("status", map);
        if ("1".equals(status)) {
            Message message = handler.obtainMessage();
            message.what = 130;
            // The record passed to setInfo is sent, not anything from the response, so obj for 130
            // is the same object the caller submitted.
            message.obj = info;
            handler.sendMessage(message);
        } else {
            String msg = getString("msg", map);
            Message message = handler.obtainMessage();
            message.what = 131;
            message.obj = msg;
            handler.sendMessage(message);
        }
    }

    public void fetch(String... params) {
        ChildBoundRequest request = new ChildBoundRequest(this, listener);
        request.execute();
    }
}
