package com.quavolia.model.teacherbj.request;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import com.quavolia.net.BaseRequest;
import com.library.http.client.api.listener.RequestListener;

class ApplyBoundListRequest extends BaseRequest {
    final ApplyBoundListCallback callback;

    public ApplyBoundListRequest(ApplyBoundListCallback callback, RequestListener listener) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public String getUrl() {
        return "https://appapi.schoolapp.example/api/main/";
    }

    @Override
    public String getApiName() {
        return "applayboundlist";
    }

    /**
     * class_id is always added, even when null or empty. It is read when the parameters are built,
     * so it carries the value set by the latest fetch.
     */
    @Override
    public List getParams() {
        List params = new ArrayList();
        params.add(new BasicNameValuePair("class_id", callback.classId));

        return params;
    }
}
