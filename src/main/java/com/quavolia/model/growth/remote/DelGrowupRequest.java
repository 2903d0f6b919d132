/*
 * Describes the delete-record call for BaseRequest, with the shared base address, the API name and
 * a single form field read from the owning DelGrowupTask.
 */
package com.quavolia.model.growth.remote;

import java.util.ArrayList;
import java.util.List;

import com.quavolia.net.BaseRequest;
import com.library.http.client.api.listener.RequestListener;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class DelGrowupRequest extends BaseRequest {
    final DelGrowupTask task;

    public DelGrowupRequest(DelGrowupTask task, RequestListener listener) {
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
        return "delgrowup";
    }

    @Override
    public List getParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Only the record id is sent; the task's payload is kept locally and never reaches the
        // server.
        params.add(new BasicNameValuePair("id", task.recordId));

        return params;
    }
}
