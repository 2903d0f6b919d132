/*
 * Resets a password. resetPassword stores phone, password and an optional code, then executes a
 * ResetPasswordRequest that reads them. The handler gets 115 with no obj on status "1", 116 with
 * the server msg on a rejection, and 116 with no obj from onFailure.
 */
package com.quavolia.model.logon.request;

import android.os.Handler;
import android.os.Message;

import com.library.http.client.api.callback.MapCallback;

import java.util.Map;

public class ResetPasswordCallback extends MapCallback {

    private Handler handler;
    String phone;
    String password;
    String code;

    public ResetPasswordCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(int errorNo, String errorMsg) {
        this.handler.sendEmptyMessage(116);
    }

    @Override
    public void onSuccess(Map map) {
        String status = getString("status", map);
        if ("1".equals(status)) {
            Message message = this.handler.obtainMessage();
            message.what = 115;
            this.handler.sendMessage(message);
        } else {
            String msg = getString("msg", map);
            Message message = this.handler.obtainMessage();
            message.what = 116;
            message.obj = msg;
            this.handler.sendMessage(message);
        }
    }

    public void resetPassword(String... params) {
        this.phone = params[0];
        this.password = params[1];
        // The third argument is optional: resetPassword("p", "pw") leaves code null so the request
        // omits it, while a third value is sent as "code".
        this.code = params.length > 2 ? params[2] : null;
        new ResetPasswordRequest(this, this.listener).execute();
    }
}
