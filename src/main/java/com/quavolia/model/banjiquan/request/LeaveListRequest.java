/*
 * Builds the leavelist parameters from the owning LeaveList, leaving out null or empty values.
 */
package com.quavolia.model.banjiquan.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.library.http.client.api.listener.RequestListener;
import com.quavolia.net.BaseRequest;

class LeaveListRequest extends BaseRequest {
	
	final LeaveList owner;
	
	public LeaveListRequest(LeaveList owner,RequestListener callback) {
		super(callback);
		this.owner = owner;
	}
	
	@Override
	public String getUrl() {
		return "http://appapi.classapp.example/api/app/";
	}

	@Override
	public String getApiName() {
		return "leavelist";
	}

	@Override
	public List getParams() {
		// Pairs are added in the order child_id, nowpage, class_id, each only if non-empty. For
		// instance, class "4", child null and page "2" sends nowpage=2 and class_id=4.
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		if(!TextUtils.isEmpty(owner.childId))
			nvps.add(new BasicNameValuePair("child_id",owner.childId));
		if(!TextUtils.isEmpty(owner.nowPage))
			nvps.add(new BasicNameValuePair("nowpage",owner.nowPage));
		if(!TextUtils.isEmpty(owner.classId))
			nvps.add(new BasicNameValuePair("class_id",owner.classId));
		return nvps;
	}
}
