/*
 * Maps the eight fields of the owning AddLeave onto addleave form parameters.
 */
package com.quavolia.model.banjiquan.request;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.library.http.client.api.listener.RequestListener;
import com.quavolia.net.BaseRequest;

class AddLeaveRequest extends BaseRequest {
	
	final AddLeave owner;
	
	public AddLeaveRequest(AddLeave owner,RequestListener callback) {
		super(callback);
		this.owner = owner;
	}
	
	@Override
	public String getUrl() {
		return "http://appapi.classapp.example/api/app/";
	}

	@Override
	public String getApiName() {
		return "addleave";
	}

	@Override
	public List getParams() {
		// All eight pairs are added unconditionally, nulls included. The names the server sees are
		// these literals, not the field names: startTime is sent as starttime and endTime as
		// endtime.
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("uid",owner.uid));
		nvps.add(new BasicNameValuePair("child_id",owner.childId));
		nvps.add(new BasicNameValuePair("class_id",owner.classId));
		nvps.add(new BasicNameValuePair("starttime",owner.startTime));
		nvps.add(new BasicNameValuePair("endtime",owner.endTime));
		nvps.add(new BasicNameValuePair("note",owner.note));
		nvps.add(new BasicNameValuePair("causation",owner.causation));
		nvps.add(new BasicNameValuePair("type",owner.type));
		return nvps;
	}
}
