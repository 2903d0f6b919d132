/*
 * Describes the "resetpasswd" call to BaseRequest on the shared app endpoint. It sends phone and
 * password from the callback, plus a "code" pair only when the callback holds one.
 */
package com.quavolia.model.logon.request;

import com.library.http.client.api.listener.RequestListener;
import com.quavolia.net.BaseRequest;

import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

class ResetPasswordRequest extends BaseRequest {

    /**
     * Read at getParams time, so resetPassword fills phone, password and code before constructing
     * this request.
     */
    final ResetPasswordCallback callback;

    public ResetPasswordRequest(ResetPasswordCallback callback, RequestListener listener) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public String getUrl() {
        return "https://appapi.example/api/app/";
    }

    @Override
    public String getApiName() {
        return "resetpasswd";
    }

    @Override
    public List getParams() {
        List parameters = new ArrayList();
        BasicNameValuePair bnPhone = new BasicNameValuePair("phone", callback.phone);
        BasicNameValuePair bnPassword = new BasicNameValuePair("password", callback.password);
        parameters.add(bnPhone);
        parameters.add(bnPassword);
        // A null code gives two parameters; any non-null code, even an empty one, adds a third.
        if (callback.code != null) {
            parameters.add(new BasicNameValuePair("code", callback.code));
        }
        return parameters;
    }
}
