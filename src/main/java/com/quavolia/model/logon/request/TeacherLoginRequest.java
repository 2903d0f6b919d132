package com.quavolia.model.logon.request;

import com.lib.net.http.core.client.RequestClient;
import com.quavolia.request.BaseRequest;

import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

class TeacherLoginRequest extends BaseRequest {

    final TeacherLoginCallback callback;

    public TeacherLoginRequest(TeacherLoginCallback callback, RequestClient client) {
        super(client);
        this.callback = callback;
    }

    @Override
    public String getBaseUrl() {
        return "https://appapi.example/api/app/";
    }

    @Override
    public String getApiMethod() {
        return "teacherlogin";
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
