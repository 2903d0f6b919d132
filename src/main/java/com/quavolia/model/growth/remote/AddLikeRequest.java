/*
 * Describes the add-like call for BaseRequest: the shared base address, the API name, and form
 * fields read from the AddLikeTask that owns it.
 */
package com.quavolia.model.growth.remote;

import java.util.ArrayList;
import java.util.List;

import com.quavolia.net.BaseRequest;
import com.library.http.client.api.listener.RequestListener;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class AddLikeRequest extends BaseRequest {
    final AddLikeTask task;

    public AddLikeRequest(AddLikeTask task, RequestListener listener) {
        super(listener);
        this.task = task;
    }

    @Override
    public String getUrl() {
        StringBuffer stringBuffer = new StringBuffer("http://api.growth.example/api/app/");

        return stringBuffer.toString();
    }

    @Override
    public String getApiName() {
        return "addlike";
    }

    @Override
    public List getParams() {
        // Only the target id and user id are sent; the task's payload stays local and is echoed
        // back to the handler on success.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("id", task.targetId));
        params.add(new BasicNameValuePair("uid", task.userId));

        return params;
    }
}
