/*
 * Describes the post-a-record call for BaseRequest. It sends the child id, the user id, optional
 * text, height and weight, and the photo info, all read from the owning SendGrowupInfoTask.
 */
package com.quavolia.model.growth.remote;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import com.quavolia.net.BaseRequest;
import com.library.http.client.api.listener.RequestListener;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class SendGrowupInfoRequest extends BaseRequest {
    final SendGrowupInfoTask task;

    public SendGrowupInfoRequest(SendGrowupInfoTask task, RequestListener listener) {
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
        return "sendgrowupinfo";
    }

    @Override
    public List getParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("child_id", task.childId));
        params.add(new BasicNameValuePair("uid", task.userId));
        // Each optional field is dropped when null or empty; for example a record with only height
        // set sends child_id, uid, height and photosinfo.
        if (!TextUtils.isEmpty(task.content)) {
            params.add(new BasicNameValuePair("content", task.content));
        }
        if (!TextUtils.isEmpty(task.height)) {
            params.add(new BasicNameValuePair("height", task.height));
        }
        if (!TextUtils.isEmpty(task.weight)) {
            params.add(new BasicNameValuePair("weight", task.weight));
        }
        // photosinfo is added even when null or empty, unlike the three optional fields above.
        params.add(new BasicNameValuePair("photosinfo", task.photosInfo));

        return params;
    }
}
