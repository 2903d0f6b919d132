/*
 * Asks the server for a code sent to a phone number: requestRandCode stores the phone and executes
 * a RandCodeRequest that sends it.
 */
package com.quavolia.model.logon.request;

import android.os.Handler;
import android.os.Message;

import com.library.http.client.api.callback.MapCallback;

import java.util.Map;

public class RandCodeCallback extends MapCallback {
    private Handler handler;
    String phone;

    public RandCodeCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(int errorNo, String errorMsg) {
        this.handler.sendEmptyMessage(111);
    }

    @Override
    public void onSuccess(Map map) {
        String status = getString("status", map);
        // Both outcomes forward the server's "msg" text as obj and differ only in code: 110 for
        // status "1" and 111 otherwise. onFailure sends 111 with no obj.
        if ("1".equals(status)) {
            String msg = getString("msg", map);
            Message message = this.handler.obtainMessage();
            message.what = 110;
            message.obj = msg;
            this.handler.sendMessage(message);
        } else {
            String msg = getString("msg", map);
            Message message = this.handler.obtainMessage();
            message.what = 111;
            message.obj = msg;
            this.handler.sendMessage(message);
        }
    }

    /**
     * Only the first argument is used, and a call with no arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    public void requestRandCode(String... params) {
        this.phone = params[0];
        new RandCodeRequest(this, this.listener).execute();
    }
}
