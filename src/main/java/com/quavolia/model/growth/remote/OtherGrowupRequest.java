/*
 * Describes the call that lists another child's records for BaseRequest, sending the child id, an
 * optional time value and the page number from the owning OtherGrowupTask. The fields match
 * GrowupListRequest; only the API name differs.
 */
package com.quavolia.model.growth.remote;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import com.quavolia.net.BaseRequest;
import com.library.http.client.api.listener.RequestListener;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class OtherGrowupRequest extends BaseRequest {
    final OtherGrowupTask task;

    public OtherGrowupRequest(OtherGrowupTask task, RequestListener listener) {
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
        return "othergrowup";
    }

    @Override
    public List getParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("child_id", task.childId));
        // A null or empty addTime omits the addtime field, so an empty second argument to execute
        // sends only child_id and nowpage.
        if (!TextUtils.isEmpty(task.addTime)) {
            params.add(new BasicNameValuePair("addtime", task.addTime));
        }
        params.add(new BasicNameValuePair("nowpage", task.nowPage));

        return params;
    }
}
