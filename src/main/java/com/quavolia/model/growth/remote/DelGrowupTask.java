/*
 * Deletes a record and reports to a Handler. execute takes the record id and a payload, then
 * starts a DelGrowupRequest that reads the id. onSuccess answers with code 125 carrying the
 * payload on status "1", or with 126 and the server's msg otherwise; transport failures also send
 * 126.
 */
package com.quavolia.model.growth.remote;

import android.os.Handler;
import android.os.Message;

import com.library.http.client.api.callback.MapCallback;

import java.util.Map;

/**
 * 删除动态请求
 */
public class DelGrowupTask extends MapCallback {
    String recordId;
    private Handler handler;
    private String payload;

    public DelGrowupTask(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(int i, String s) {
        handler.sendEmptyMessage(126);
    }

    @Override
    public void onSuccess(Map map) {
        if ("1".equals(getString("status", map))) {
            Message message = handler.obtainMessage();
            message.obj = payload;
            message.what = 125;
            handler.sendMessage(message);
        } else {
            String errorMsg = getString("msg", map);
            Message message = handler.obtainMessage();
            message.what = 126;
            message.obj = errorMsg;
            handler.sendMessage(message);
        }
    }

    public void execute(String... strings) {
        // At least two arguments are required; the second is only handed back on success.
        recordId = strings[0];
        payload = strings[1];

        new DelGrowupRequest(this, listener).execute();
    }
}
