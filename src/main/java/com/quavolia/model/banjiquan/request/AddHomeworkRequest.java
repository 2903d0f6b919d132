/*
 * Provides the addhomework endpoint name and five form parameters, all taken from the owning
 * AddHomework.
 */
package com.quavolia.model.banjiquan.request;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.library.http.client.api.listener.RequestListener;
import com.quavolia.net.BaseRequest;

class AddHomeworkRequest extends BaseRequest {
	
	final AddHomework owner;
	
	public AddHomeworkRequest(AddHomework owner,RequestListener callback) {
		super(callback);
		this.owner = owner;
	}
	
	@Override
	public String getUrl() {
		return "http://appapi.classapp.example/api/app/";
	}

	@Override
	public String getApiName() {
		return "addhomework";
	}

	@Override
	public List getParams() {
		// Every field is added with no emptiness check, unlike AddArticleRequest. A field left
		// unset by setParams still goes into the list as a pair whose value is null.
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			nvps.add(new BasicNameValuePair("uid",owner.uid));
			nvps.add(new BasicNameValuePair("child_id",owner.childId));
			nvps.add(new BasicNameValuePair("article_id",owner.articleId));
			nvps.add(new BasicNameValuePair("content",owner.content));
			nvps.add(new BasicNameValuePair("photosinfo",owner.photosInfo));
		return nvps;
	}
}
