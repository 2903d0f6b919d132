/*
 * Sends the owner's code as the only parameter to the getbound endpoint.
 */
package com.quavolia.model.banjiquan.request;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.library.http.client.api.listener.RequestListener;
import com.quavolia.net.BaseRequest;

class GetBoundRequest extends BaseRequest {
	
	final GetBound owner;
	
	public GetBoundRequest(GetBound owner,RequestListener callback) {
		super(callback);
		this.owner = owner;
	}
	
	@Override
	public String getUrl() {
		return "http://appapi.classapp.example/api/app/";
	}

	@Override
	public String getApiName() {
		return "getbound";
	}

	@Override
	public List getParams() {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			// The code is included even when null or empty. There is no TextUtils filter here, so
			// checking it is left to whoever calls GetBound.execute.
			nvps.add(new BasicNameValuePair("code",owner.code));
		return nvps;
	}
}
