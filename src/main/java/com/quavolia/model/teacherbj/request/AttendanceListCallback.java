package com.quavolia.model.teacherbj.request;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import com.library.http.client.api.callback.MapCallback;
import com.quavolia.model.teacherbj.entity.AttendancePage;

public class AttendanceListCallback extends MapCallback {
    private Handler handler;
    String id;
    String classId;
    String date;

    public AttendanceListCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(int code, String message) {
        handler.sendEmptyMessage(111);
    }

    @Override
    public void onSuccess(Map map) {
        String status = getString("status", map);
        if ("1".equals(status)) {
            // A "msg" value that is not a map gives null here, which is reported as 111 with no
            // obj.
            AttendancePage page = AttendancePage.load("msg", map);
            if (page != null) {
                Message message = handler.obtainMessage();
                message.obj = page;
                message.what = 110;
                handler.sendMessage(message);
            } else {
                handler.sendEmptyMessage(111);
            }
        } else {
            // On a server error, "msg" is read as a string and sent as obj.
            String msg = getString("msg", map);
            Message message = handler.obtainMessage();
            message.what = 111;
            message.obj = msg;
            handler.sendMessage(message);
        }
    }

    /**
     * Arguments are taken in the order id, class id, date. Fewer than three arguments throw, and
     * extra ones are ignored.
     */
    public void fetch(String... params) {
        id = params[0];
        classId = params[1];
        date = params[2];
        AttendanceListRequest request = new AttendanceListRequest(this, listener);
        request.execute();
    }
}
