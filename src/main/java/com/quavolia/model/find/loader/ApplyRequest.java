/*
 * Describes the getapply call against the shared base URL. getParams reads the four values from
 * the loader's fields at the moment it runs. Each pair is always added, even when its value is
 * empty or null.
 */
package com.quavolia.model.find.loader;

import com.library.http.client.api.listener.RequestListener;
import com.quavolia.net.BaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

class ApplyRequest extends BaseRequest {

	final ApplyLoader loader;

	public ApplyRequest(ApplyLoader loader, RequestListener callback) {
		super(callback);
		this.loader = loader;
	}

	@Override
	public String getUrl() {
		return "http://appapi.school.example/api/app/";
	}

	@Override
	public String getApiName() {
		return "getapply";
	}

	@Override
	public List getParams() {
		ArrayList list = new ArrayList();
		list.add(new BasicNameValuePair("phone", loader.phone));
		list.add(new BasicNameValuePair("childname", loader.childName));
		list.add(new BasicNameValuePair("childage", loader.childAge));
		list.add(new BasicNameValuePair("school_id", loader.schoolId));
		return list;
	}

}
