/*
 * Fetches a page of another child's records for a Handler. execute stores the child id, time value
 * and page, then starts an OtherGrowupRequest. onSuccess builds a GrowthData from the reply's msg
 * entry and sends code 110 with it. It sends 112 when that comes back null, and 111 with the
 * server message on a bad status or failure.
 */
package com.quavolia.model.growth.remote;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import com.quavolia.model.growth.bean.GrowthData;
import com.library.http.client.api.callback.MapCallback;

/**
 * 获取他人的动态列表请求
 */
public class OtherGrowupTask extends MapCallback {
    private Handler handler;
    String childId, addTime, nowPage;

    public OtherGrowupTask(Handler handler) {
        this.handler = handler;
    }


    @Override
    public void onFailure(int i, String s) {
        handler.sendEmptyMessage(111);
    }

    @Override
    public void onSuccess(Map map) {
        if ("1".equals(getString("status", map))) {
            // Unlike GrowupListTask, which sends a list, this sends a GrowthData object, so
            // whatever handles code 110 must expect that type.
            GrowthData growthData = GrowthData.parse("msg", map);
            if (growthData != null) {
                Message message = handler.obtainMessage();
                message.obj = growthData;
                message.what = 110;
                handler.sendMessage(message);
            } else {
                handler.sendEmptyMessage(112);
            }
        } else {
            String errorMsg = getString("msg", map);
            Message message = handler.obtainMessage();
            message.what = 111;
            message.obj = errorMsg;
            handler.sendMessage(message);
        }
    }

    public void execute(String... strings) {
        childId = strings[0]; // 宝宝ID
        addTime = strings[1]; // 时间戳
        nowPage = strings[2]; // 页码

        new OtherGrowupRequest(this, listener).execute();
    }
}
