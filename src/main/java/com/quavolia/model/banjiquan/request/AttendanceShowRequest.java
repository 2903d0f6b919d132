/*
 * Sends a single child_id parameter to the attendanceshow endpoint. The value is read from the
 * owner, so it is the one execute just stored.
 */
package com.quavolia.model.banjiquan.request;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.library.http.client.api.listener.RequestListener;
import com.quavolia.net.BaseRequest;

class AttendanceShowRequest extends BaseRequest {
	
	final AttendanceShow owner;
	
	public AttendanceShowRequest(AttendanceShow owner,RequestListener callback) {
		super(callback);
		this.owner = owner;
	}
	
	@Override
	public String getUrl() {
		return "http://appapi.classapp.example/api/app/";
	}

	@Override
	public String getApiName() {
		return "attendanceshow";
	}

	@Override
	public List getParams() {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		// The pair is added even when childId is null, unlike the requests that filter with
		// TextUtils.isEmpty.
		nvps.add(new BasicNameValuePair("child_id",owner.childId));
		return nvps;
	}
}
