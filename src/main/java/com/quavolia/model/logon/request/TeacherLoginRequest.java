/*
 * Describes the "teacherlogin" call to BaseRequest on the shared app endpoint. It sends phone,
 * then password, read from the TeacherLoginCallback when getParams runs.
 */
package com.quavolia.model.logon.request;

import com.library.http.client.api.listener.RequestListener;
import com.quavolia.net.BaseRequest;

import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

class TeacherLoginRequest extends BaseRequest {

    /**
     * Filled by TeacherLoginCallback.login before this request is constructed and executed.
     */
    final TeacherLoginCallback callback;

    public TeacherLoginRequest(TeacherLoginCallback callback, RequestListener listener) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public String getUrl() {
        return "https://appapi.example/api/app/";
    }

    @Override
    public String getApiName() {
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
