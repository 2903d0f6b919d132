/*
 * Describes the change-background-picture call for BaseRequest, using the shared base address and
 * the API name, with fields taken from the owning ChangeBgPicTask.
 */
package com.quavolia.model.growth.remote;

import java.util.ArrayList;
import java.util.List;

import com.quavolia.net.BaseRequest;
import com.library.http.client.api.listener.RequestListener;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class ChangeBgPicRequest extends BaseRequest {
    final ChangeBgPicTask task;

    public ChangeBgPicRequest(ChangeBgPicTask task, RequestListener listener) {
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
        return "changebgpic";
    }

    @Override
    public List getParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The user id goes under the key id, and photosinfo carries whatever the caller passed to
        // setParams.
        params.add(new BasicNameValuePair("id", task.userId));
        params.add(new BasicNameValuePair("photosinfo", task.photosInfo));

        return params;
    }
}
