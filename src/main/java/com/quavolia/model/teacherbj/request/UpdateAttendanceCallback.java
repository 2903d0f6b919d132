package com.quavolia.model.teacherbj.request;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Map;

import com.library.http.client.api.callback.MapCallback;

public class UpdateAttendanceCallback extends MapCallback {
    private Handler handler;
    String id;
    ArrayList attendances;
    String date;

    public UpdateAttendanceCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(int code, String message) {
        // Sends 136 with no obj, while the server-error path below attaches the "msg" text.
        handler.sendEmptyMessage(136);
    }

    /**
     * Must be called before fetch, because the request loops over this list and throws if it is
     * null.
     */
    public void setData(String id, String date, ArrayList array) {
        this.id = id;
        attendances = array;
        this.date = date;
    }

    @Override
    public void onSuccess(Map map) {
        String status = getString("status", map);
        if ("1".equals(status)) {
            handler.sendEmptyMessage(135);
        } else {
            String msg = getString("msg", map);
            Message message = handler.obtainMessage();
            message.what = 136;
            message.obj = msg;
            handler.sendMessage(message);
        }
    }

    /**
     * The arguments are unused, and listener comes from MapCallback.
     */
    public void fetch(String... params) {
        UpdateAttendanceRequest request = new UpdateAttendanceRequest(this, listener);
        request.execute();
    }
}
