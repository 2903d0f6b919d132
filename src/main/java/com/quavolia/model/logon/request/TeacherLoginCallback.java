/*
 * Runs the teacher login the same way as the parent one but through TeacherLoginRequest. login
 * stores phone and password, and the request sends them. The handler receives 110 after the parsed
 * UserInfo is stored on the application, or 111 on a rejection or from onFailure.
 */
package com.quavolia.model.logon.request;

import android.os.Handler;
import android.os.Message;

import com.library.http.client.api.callback.MapCallback;
import com.library.http.client.api.data.StringValue;
import com.quavolia.MaiyaApplication;
import com.quavolia.model.logon.bean.UserInfo;

import java.util.Map;

public class TeacherLoginCallback extends MapCallback {
    private Handler handler;
    String phone;
    String password;

    public TeacherLoginCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(int errorNo, String errorMsg) {
        this.handler.sendEmptyMessage(111);
    }

    @Override
    public void onSuccess(Map map) {
        String status = getString("status", map);
        if ("1".equals(status)) {
            // The success "msg" is a nested map read through StringValue, while a rejection's
            // "msg" is read as text.
            StringValue msgValue = (StringValue) map.get("msg");
            Map userMap = msgValue.getMap();
            UserInfo userInfo = new UserInfo(userMap);
            MaiyaApplication.getInstance().userInfo = userInfo;
            handler.sendEmptyMessage(110);
        } else {
            String msg = getString("msg", map);

            Message message = this.handler.obtainMessage();
            message.what = 111;
            message.obj = msg;
            this.handler.sendMessage(message);
        }
    }

    /**
     * params[0] is the phone and params[1] the password; a call with fewer than two arguments
     * throws ArrayIndexOutOfBoundsException.
     */
    public void login(String... params) {
        this.phone = params[0];
        this.password = params[1];
        new TeacherLoginRequest(this, this.listener).execute();
    }
}
