/*
 * Builds the forwardgrowup parameters from the owning ForwardGrowUp, leaving out any value that is
 * null or empty.
 */
package com.quavolia.model.banjiquan.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.library.http.client.api.listener.RequestListener;
import com.quavolia.net.BaseRequest;

class ForwardGrowUpRequest extends BaseRequest {

    final ForwardGrowUp owner;

    public ForwardGrowUpRequest(ForwardGrowUp owner, RequestListener callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public String getUrl() {
        return "http://appapi.classapp.example/api/app/";
    }

    @Override
    public String getApiName() {
        return "forwardgrowup";
    }

    @Override
    public List getParams() {
        // Each pair is added only when TextUtils.isEmpty is false. For example, execute("7", null,
        // "3") leaves uid null, so the list holds only id=7 and child_id=3. The order here is uid,
        // id, child_id, which differs from execute's argument order of id, uid, child_id.
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        if (!TextUtils.isEmpty(owner.uid))
            nvps.add(new BasicNameValuePair("uid", owner.uid));
        if (!TextUtils.isEmpty(owner.id))
            nvps.add(new BasicNameValuePair("id", owner.id));
        if (!TextUtils.isEmpty(owner.childId))
            nvps.add(new BasicNameValuePair("child_id", owner.childId));
        return nvps;
    }
}
