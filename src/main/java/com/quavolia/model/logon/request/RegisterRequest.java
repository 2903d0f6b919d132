/*
 * Describes the "register" call to BaseRequest on the shared app endpoint, turning the callback's
 * RegisterInfo into seven form parameters.
 */
package com.quavolia.model.logon.request;

import com.library.http.client.api.listener.RequestListener;
import com.quavolia.net.BaseRequest;

import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

class RegisterRequest extends BaseRequest {

    /**
     * Its info must be set through setInfo before getParams runs, since each parameter
     * dereferences callback.info.
     */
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
        // Some field names differ from the server names: name goes out as "childname", gender as
        // "sex" and roleId as "role_id". birthday, phone, password and code keep their names.
        // Values are read from callback.info each time getParams runs.
        List parameters = new ArrayList();
        BasicNameValuePair name = new BasicNameValuePair("childname", callback.info.name);
        parameters.add(name);
        BasicNameValuePair birthday = new BasicNameValuePair("birthday", callback.info.birthday);
        parameters.add(birthday);
        BasicNameValuePair sex = new BasicNameValuePair("sex", callback.info.gender);
        parameters.add(sex);
        BasicNameValuePair role = new BasicNameValuePair("role_id", callback.info.roleId);
        parameters.add(role);
        BasicNameValuePair phone = new BasicNameValuePair("phone", callback.info.phone);
        parameters.add(phone);
        BasicNameValuePair password = new BasicNameValuePair("password", callback.info.password);
        parameters.add(password);
        parameters.add(new BasicNameValuePair("code", callback.info.code));
        return parameters;
    }
}
