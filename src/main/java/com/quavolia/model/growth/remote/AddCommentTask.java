/*
 * Posts a comment and reports the outcome to an Android Handler. execute stores the record id,
 * user id and text, then starts an AddCommentRequest that reads them back. The inherited listener
 * routes the reply into onSuccess or onFailure. Status "1" sends code 135; anything else sends
 * 136.
 */
package com.quavolia.model.growth.remote;

import android.os.Handler;
import android.os.Message;

import com.library.http.client.api.callback.MapCallback;

import java.util.Map;

/**
 * 添加评论请求
 */
public class AddCommentTask extends MapCallback {
    private Handler handler;
    String recordId, userId, content;

    public AddCommentTask(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(int i, String s) {
        handler.sendEmptyMessage(136);
    }

    @Override
    public void onSuccess(Map map) {
        // The literal is on the left, so a missing status simply takes the error branch.
        if ("1".equals(getString("status", map))) {
            Message message = handler.obtainMessage();
            message.what = 135;
            handler.sendMessage(message);
        } else {
            String errorMsg = getString("msg", map);
            Message message = handler.obtainMessage();
            message.what = 136;
            message.obj = errorMsg;
            handler.sendMessage(message);
        }
    }

    public void execute(String... strings) {
        // Needs at least three arguments; fewer throws ArrayIndexOutOfBoundsException before any
        // request is made.
        recordId = strings[0];
        userId = strings[1]; // 用户ID
        content = strings[2]; // 评论内容

        new AddCommentRequest(this, listener).execute();
    }
}
