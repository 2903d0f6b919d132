/*
 * Describes the "getrandcode" call to BaseRequest on the shared app endpoint, sending only the
 * phone stored on the RandCodeCallback that created it.
 */
package com.quavolia.model.logon.request;

import com.library.http.client.api.listener.RequestListener;
import com.quavolia.net.BaseRequest;

import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

class RandCodeRequest extends BaseRequest {

    /**
     * Read in getParams, so its phone must be set before the request runs, as requestRandCode
     * does.
     */
    final RandCodeCallback callback;

    public RandCodeRequest(RandCodeCallback callback, RequestListener listener) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public String getUrl() {
        return "https://appapi.example/api/app/";
    }

    @Override
    public String getApiName() {
        return "getrandcode";
    }

    @Override
    public List getParams() {
        List parameters = new ArrayList();
        BasicNameValuePair bnPhone = new BasicNameValuePair("phone", callback.phone);
        parameters.add(bnPhone);
        return parameters;
    }
}
