/*
 * Posts a new record and tells a Handler the outcome. setInfo must run before execute, since
 * execute ignores its arguments and the request reads the fields from this task. Status "1" sends
 * code 110 with no payload; anything else sends 111, carrying the server's msg when a reply
 * arrived.
 */
package com.quavolia.model.growth.remote;

import android.os.Handler;
import android.os.Message;

import com.library.http.client.api.callback.MapCallback;

import java.util.Map;

public class SendGrowupInfoTask extends MapCallback {

    private Handler handler;
    String childId, userId, content, height, weight;
    String photosInfo;

    public SendGrowupInfoTask(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(int i, String s) {
        handler.sendEmptyMessage(111);
    }

    /**
     * Parameter order differs from the fields: the user id comes first, before the child id.
     */
    public void setInfo(String uid, String childId, String content, String photoInfo, String height, String weight) {
        this.childId = childId;
        this.userId = uid;
        this.content = content;
        this.photosInfo = photoInfo;
        this.height = height;
        this.weight = weight;
    }

    @Override
    public void onSuccess(Map map) {
        if ("1".equals(getString("status", map))) {
            handler.sendEmptyMessage(110);
        } else {
            String errorMsg = getString("msg", map);
            Message message = handler.obtainMessage();
            message.what = 111;
            message.obj = errorMsg;
            handler.sendMessage(message);
        }
    }

    public void execute(String... strings) {
        new SendGrowupInfoRequest(this, listener).execute();
    }
}
