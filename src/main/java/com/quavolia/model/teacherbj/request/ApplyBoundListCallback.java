package com.quavolia.model.teacherbj.request;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Map;

import com.library.http.client.api.callback.MapCallback;
import com.quavolia.model.teacherbj.entity.ChildBinding;

public class ApplyBoundListCallback extends MapCallback {
    private Handler handler;
    String classId;

    public ApplyBoundListCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(int code, String message) {
        // No obj is attached, the same as in the empty-list case below.
        handler.sendEmptyMessage(111);
    }

    @Override
    public void onSuccess(Map map) {
        String status = getString("status", map);
        if ("1".equals(status)) {
            // On success "msg" holds the list, while on a server error it holds the text that is
            // sent as obj below.
            ArrayList list = ChildBinding.loadList("msg", map);
            if (list != null) {
                Message message = handler.obtainMessage();
                message.obj = list;
                message.what = 110;
                handler.sendMessage(message);
            } else {
                handler.sendEmptyMessage(111);
            }
        } else {
            String msg = getString("msg", map);
            Message message = handler.obtainMessage();
            message.what = 111;
            message.obj = msg;
            handler.sendMessage(message);
        }
    }

    /**
     * Needs at least one argument, or params[0] throws, and any further arguments are ignored.
     */
    public void fetch(String... params) {
        classId = params[0];
        ApplyBoundListRequest request = new ApplyBoundListRequest(this, listener);
        request.execute();
    }
}
