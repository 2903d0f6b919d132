package com.quavolia.model.teacherbj.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import com.quavolia.net.BaseRequest;
import com.library.http.client.api.listener.RequestListener;

class AttendanceListRequest extends BaseRequest {
    final AttendanceListCallback callback;

    public AttendanceListRequest(AttendanceListCallback callback, RequestListener listener) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public String getUrl() {
        return "https://appapi.schoolapp.example/api/main/";
    }

    @Override
    public String getApiName() {
        return "attendancelist";
    }

    /**
     * Each value is added only when non-empty, so a blank one is left out rather than sent empty.
     * fetch("", "5", "") sends only class_id=5, and fetch("", "", "") sends no parameters at all.
     */
    @Override
    public List getParams() {
        List params = new ArrayList();
        if (!TextUtils.isEmpty(callback.id)) {
            params.add(new BasicNameValuePair("id", callback.id));
        }
        if (!TextUtils.isEmpty(callback.classId)) {
            params.add(new BasicNameValuePair("class_id", callback.classId));
        }
        if (!TextUtils.isEmpty(callback.date)) {
            params.add(new BasicNameValuePair("date", callback.date));
        }
        return params;
    }
}
