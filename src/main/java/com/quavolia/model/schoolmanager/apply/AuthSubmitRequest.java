/*
 * Describes the authuser API call for AuthSubmitTask, sending the userId of each UserBean in the
 * task's list as one JSON array string in the ids parameter.
 */
package com.quavolia.model.schoolmanager.apply;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

import com.library.http.client.api.listener.RequestListener;
import com.quavolia.model.schoolmanager.bean.UserBean;
import com.quavolia.net.BaseRequest;

class AuthSubmitRequest extends BaseRequest {
	final AuthSubmitTask owner;

	public AuthSubmitRequest(AuthSubmitTask owner, RequestListener listener) {
		super(listener);
		this.owner = owner;
	}

	@Override
	public String getUrl() {
		return "https://appapi.schoolapp.example/api/app/";
	}

	@Override
	public String getApiName() {
		return "authuser";
	}

	@Override
	public List getParams() {
		final ArrayList parameters = new ArrayList();
		JSONArray idArray = new JSONArray();
		ArrayList<UserBean> users = owner.list;
		// The task's list must be set before execute; for two users the value is a two-element
		// JSON array in list order.
		for (UserBean user : users) {
			idArray.put(user.userId);
		}
		parameters.add(new BasicNameValuePair("ids", idArray.toString()));
		return parameters;
	}

}
