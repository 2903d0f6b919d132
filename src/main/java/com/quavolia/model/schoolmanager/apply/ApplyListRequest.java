/*
 * Describes the applylist API call for ApplyListTask, sending the school id and page number that
 * the task stored before it built this request.
 */
package com.quavolia.model.schoolmanager.apply;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import com.library.http.client.api.listener.RequestListener;
import com.quavolia.net.BaseRequest;

class ApplyListRequest extends BaseRequest {
	final ApplyListTask owner;

	public ApplyListRequest(ApplyListTask owner, RequestListener listener) {
		super(listener);
		this.owner = owner;
	}

	@Override
	public String getUrl() {
		return "https://appapi.schoolapp.example/api/app/";
	}

	@Override
	public String getApiName() {
		return "applylist";
	}

	@Override
	public List getParams() {
		final ArrayList parameters = new ArrayList();
		// Both values are read from the owner when the parameters are built, so execute must set
		// them first.
		parameters.add(new BasicNameValuePair("school_id", owner.schoolId));
		parameters.add(new BasicNameValuePair("nowpage", owner.page));
		return parameters;
	}

}
