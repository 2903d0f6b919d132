/*
 * Describes the classbound call against the shared base URL. It sends id, child_id and class_id
 * from the loader's fields, always all three, even when a value is empty or null.
 */
package com.quavolia.model.find.loader;

import com.library.http.client.api.listener.RequestListener;
import com.quavolia.net.BaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

class ClassBoundRequest extends BaseRequest{

	final ClassBoundLoader loader;

	public ClassBoundRequest(ClassBoundLoader loader, RequestListener callback) {
		super(callback);
		this.loader = loader;
	}

	@Override
	public String getUrl() {
		return "http://appapi.school.example/api/app/";
	}

	@Override
	public String getApiName() {
		return "classbound";
	}

	@Override
	public List getParams() {
		ArrayList list = new ArrayList();
		list.add(new BasicNameValuePair("id", loader.id));
		list.add(new BasicNameValuePair("child_id", loader.childId));
		list.add(new BasicNameValuePair("class_id", loader.classId));
		return list;
	}

}
