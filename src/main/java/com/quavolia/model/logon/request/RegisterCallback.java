/*
 * Sends a registration built from a RegisterInfo. setInfo supplies the data, and register executes
 * a RegisterRequest that reads it. The handler receives 115 on status "1", or 116 on a rejection
 * or from onFailure.
 */
package com.quavolia.model.logon.request;

import android.os.Handler;
import android.os.Message;

import com.library.http.client.api.callback.MapCallback;
import com.quavolia.model.logon.bean.RegisterInfo;

import java.util.Map;

public class RegisterCallback extends MapCallback {
    RegisterInfo info;
    private Handler handler;

    public RegisterCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(int errorNo, String errorMsg) {
        this.handler.sendEmptyMessage(116);
    }

    /**
     * Must be called before register, because RegisterRequest.getParams reads every parameter from
     * info.
     */
    public void setInfo(RegisterInfo data) {
        this.info = data;
    }

    @Override
    public void onSuccess(Map map) {
        String status = getString("status", map);
        if ("1".equals(status)) {
            Message message = this.handler.obtainMessage();
            message.what = 115;
            // Unlike the rejection branch, success passes the raw "msg" object rather than its
            // string form.
            message.obj = getObject("msg", map);
            this.handler.sendMessage(message);
        } else {
            String msg = getString("msg", map);
            Message message = this.handler.obtainMessage();
            message.what = 116;
            message.obj = msg;
            this.handler.sendMessage(message);
        }
    }

    /**
     * The arguments are ignored; all data comes from info.
     */
    public void register(String... params) {
        new RegisterRequest(this, this.listener).execute();
    }
}
