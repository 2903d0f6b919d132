/*
 * Sends a like and reports the result to a Handler. execute fills the target id, user id and a
 * payload string, then starts an AddLikeRequest that reads the ids. onSuccess sends code 125
 * carrying the payload when status is "1", and code 126 otherwise; transport failures also send
 * 126.
 */
package com.quavolia.model.growth.remote;

import android.os.Handler;
import android.os.Message;

import com.library.http.client.api.callback.MapCallback;

import java.util.Map;

/**
 * 添加点赞请求
 */
public class AddLikeTask extends MapCallback {
    private Handler handler;
    /**
     * Never sent to the server; it only lets the success message carry the caller's third argument
     * back.
     */
    private String payload;
    String targetId, userId;

    public AddLikeTask(Handler handler) {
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
        targetId = strings[0]; // 目标ID
        userId = strings[1]; // 用户ID
        payload = strings[2]; // 成功时回传给 handler

        new AddLikeRequest(this, listener).execute();
    }
}
