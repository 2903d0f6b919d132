package com.quavolia.model.logon.request;

import com.library.http.client.api.listener.RequestListener;
import com.quavolia.net.BaseRequest;

import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

class RegisterRequest extends BaseRequest {

    final RegisterCallback callback;

    public RegisterRequest(RegisterCallback callback, RequestListener listener) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public String getUrl() {
        return "https://appapi.example/api/app/";
    }

    @Override
    public String getApiName() {
        return "register";
    }

    @Override
    public List getParams() {
        List pis = new ArrayList();
        BasicNameValuePair name = new BasicNameValuePair("childname", callback.info.name);
        pis.add(name);
        BasicNameValuePair code = new BasicNameValuePair("birthday", callback.info.birthday);
        pis.add(code);
        BasicNameValuePair cell = new BasicNameValuePair("sex", callback.info.gender);
        pis.add(cell);
        BasicNameValuePair gender = new BasicNameValuePair("role_id", callback.info.type);
        pis.add(gender);
        BasicNameValuePair birthday = new BasicNameValuePair("phone", callback.info.phone);
        pis.add(birthday);
        BasicNameValuePair photo = new BasicNameValuePair("password", callback.info.password);
        pis.add(photo);
        pis.add(new BasicNameValuePair("code", callback.info.code));
        return pis;
    }
}
