/*
 * Describes the schooldetail call against the shared base URL. Its only parameter is school_id,
 * read from the loader when getParams runs, so load must set the field before executing.
 */
package com.quavolia.model.find.loader;

import com.library.http.client.api.listener.RequestListener;
import com.quavolia.net.BaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

class SchoolDetailRequest extends BaseRequest {

	final SchoolDetailLoader loader;

	public SchoolDetailRequest(SchoolDetailLoader loader, RequestListener callback) {
		super(callback);
		this.loader = loader;
	}

	@Override
	public String getUrl() {
		return "http://appapi.school.example/api/app/";
	}

	@Override
	public String getApiName() {
		return "schooldetail";
	}

	@Override
	public List getParams() {
		ArrayList list = new ArrayList();
		list.add(new BasicNameValuePair("school_id", loader.schoolId));
		return list;
	}

}
