package com.quavolia.model.logon.request;

import com.lib.net.http.core.client.RequestClient;
import com.quavolia.request.BaseRequest;

import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

class ParentLoginRequest extends BaseRequest {

    final ParentLoginCallback callback;

    public ParentLoginRequest(ParentLoginCallback callback, RequestClient client) {
        super(client);
        this.callback = callback;
    }

    @Override
    public String getBaseUrl() {
        return "https://appapi.example/api/app/";
    }

    @Override
    public String getApiMethod() {
        return "parentlogin";
    }

    @Override
    public List getParams() {
        List parameters = new ArrayList();
        BasicNameValuePair bnPhone = new BasicNameValuePair("phone", callback.phone);
        BasicNameValuePair bnPassword = new BasicNameValuePair("password", callback.password);
        parameters.add(bnPhone);
        parameters.add(bnPassword);
        return parameters;
    }
}
