package com.quavolia.model.teacherbj.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.quavolia.net.BaseRequest;
import com.quavolia.model.teacherbj.entity.AttendanceItem;
import com.library.http.client.api.listener.RequestListener;

class AddAttendanceRequest extends BaseRequest {
    final AddAttendanceCallback callback;

    public AddAttendanceRequest(AddAttendanceCallback callback, RequestListener listener) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public String getUrl() {
        return "https://appapi.schoolapp.example/api/main/";
    }

    @Override
    public String getApiName() {
        return "addattendance";
    }

    /**
     * id is sent only when non-empty, while date is always sent, even when null or empty. data is
     * a JSON array string with one object per item: two items give
     * [{"child_id":"3","is_arrive":"1"},{"child_id":"4","is_arrive":"0"}].
     */
    @Override
    public List getParams() {
        List params = new ArrayList();
        if (!TextUtils.isEmpty(callback.id)) {
            params.add(new BasicNameValuePair("id", callback.id));
        }
        JSONArray array = new JSONArray();
        // Each element must be an AttendanceItem, or the cast throws.
        for (Object obj : callback.attendances) {
            AttendanceItem item = (AttendanceItem) obj;
            JSONObject entry = new JSONObject();
            try {
                entry.put("child_id", item.childId);
                entry.put("is_arrive", item.isArrive);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(entry);
        }
        params.add(new BasicNameValuePair("data", array.toString()));
        params.add(new BasicNameValuePair("date", callback.date));
        return params;
    }
}
