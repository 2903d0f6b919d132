/*
 * Describes the add-comment call for BaseRequest: the shared base address, the API name and three
 * form fields. The fields are read from the AddCommentTask that builds it, so that task's fields
 * must be set before this request runs.
 */
package com.quavolia.model.growth.remote;

import java.util.ArrayList;
import java.util.List;

import com.quavolia.net.BaseRequest;
import com.library.http.client.api.listener.RequestListener;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class AddCommentRequest extends BaseRequest {
    final AddCommentTask task;

    public AddCommentRequest(AddCommentTask task, RequestListener listener) {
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
        return "addcomment";
    }

    @Override
    public List getParams() {
        // Field order follows the task's execute arguments: record id, user id, then comment text.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("id", task.recordId));
        params.add(new BasicNameValuePair("uid", task.userId));
        params.add(new BasicNameValuePair("content", task.content));

        return params;
    }
}
