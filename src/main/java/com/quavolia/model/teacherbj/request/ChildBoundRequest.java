package com.quavolia.model.teacherbj.request;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import com.quavolia.net.BaseRequest;
import com.library.http.client.api.listener.RequestListener;

class ChildBoundRequest extends BaseRequest {
    final ChildBoundCallback callback;

    public ChildBoundRequest(ChildBoundCallback callback, RequestListener listener) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public String getUrl() {
        return "https://appapi.schoolapp.example/api/main/";
    }

    @Override
    public String getApiName() {
        return "childbound";
    }

    /**
     * All five values are always sent, even when empty. Whatever the status field holds goes out
     * as is_bound. class_id comes from classId, which the ChildBinding map constructor leaves as
     * "" unless a caller assigns it.
     */
    @Override
    public List getParams() {
        List params = new ArrayList();
        params.add(new BasicNameValuePair("is_bound", callback.info.status));
        params.add(new BasicNameValuePair("child_id", callback.info.childId));
        params.add(new BasicNameValuePair("id", callback.info.recordId));
        params.add(new BasicNameValuePair("uid", callback.info.userId));
        params.add(new BasicNameValuePair("class_id", callback.info.classId));
        return params;
    }
}
