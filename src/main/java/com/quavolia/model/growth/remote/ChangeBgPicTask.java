/*
 * Changes a background picture and tells a Handler the outcome. Callers must run setParams before
 * execute, because execute ignores its arguments and the request reads userId and photosInfo
 * straight from this task. Success sends code 133 with the photo info; any other status, or a
 * failure, sends 134.
 */
package com.quavolia.model.growth.remote;

import android.os.Handler;
import android.os.Message;

import com.library.http.client.api.callback.MapCallback;

import java.util.Map;

/**
 * 更换背景图片
 */
public class ChangeBgPicTask extends MapCallback {

    private Handler handler;
    String userId, photosInfo;

    public ChangeBgPicTask(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(int i, String s) {
        handler.sendEmptyMessage(134);
    }

    public void setParams(String userId, String photosInfo) {
        this.userId = userId;
        this.photosInfo = photosInfo;
    }

    @Override
    public void onSuccess(Map map) {
        if ("1".equals(getString("status", map))) {
            Message message = handler.obtainMessage();
            message.what = 133;
            // Echoes the photo info that was submitted, not anything read from the reply.
            message.obj = photosInfo;
            handler.sendMessage(message);
        } else {
            String errorMsg = getString("msg", map);
            Message message = handler.obtainMessage();
            message.what = 134;
            message.obj = errorMsg;
            handler.sendMessage(message);
        }
    }

    public void execute(String... strings) {
        new ChangeBgPicRequest(this, listener).execute();
    }
}
