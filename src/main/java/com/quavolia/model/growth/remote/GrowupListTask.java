/*
 * Fetches one page of a child's growth records and passes the result to a Handler. execute stores
 * the child id, time value and page, then starts a GrowupListRequest. onSuccess builds the record
 * list and sends code 110 with it. It sends 112 when the list comes back null, and 111 with the
 * server message on a bad status or failure.
 */
package com.quavolia.model.growth.remote;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Map;

import com.quavolia.model.growth.bean.GrowthRecord;
import com.library.http.client.api.data.StringValue;
import com.library.http.client.api.callback.MapCallback;

/**
 * 获取自己的动态列表请求
 */
public class GrowupListTask extends MapCallback {
    private Handler handler;
    String childId, nowPage, addTime;

    public GrowupListTask(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(int i, String s) {
        handler.sendEmptyMessage(111);
    }

    @Override
    public void onSuccess(Map map) {
        if ("1".equals(getString("status", map))) {
            // Expects msg to hold a StringValue wrapping a map and reads the records from its data
            // entry; any other value type makes the cast throw.
            ArrayList<GrowthRecord> growthRecords = GrowthRecord.parseList("data", ((StringValue) map.get("msg")).getMap());
            if (growthRecords != null) {
                Message message = handler.obtainMessage();
                message.obj = growthRecords;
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

        new GrowupListRequest(this, listener).execute();
    }
}
