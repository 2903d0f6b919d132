/*
 * Turns the GetArticleInfo fields into getarticleinfo form parameters, skipping optional values
 * that are null or empty.
 */
package com.quavolia.model.banjiquan.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.library.http.client.api.listener.RequestListener;
import com.quavolia.net.BaseRequest;

class GetArticleInfoRequest extends BaseRequest {
	
	final GetArticleInfo owner;
	
	public GetArticleInfoRequest(GetArticleInfo owner,RequestListener callback) {
		super(callback);
		this.owner = owner;
	}
	
	@Override
	public String getUrl() {
		return "http://appapi.classapp.example/api/app/";
	}

	@Override
	public String getApiName() {
		return "getarticleinfo";
	}

	@Override
	public List getParams() {
		// type is the only value added unconditionally, because the if above it guards only the
		// school_id line despite the indentation. For example, school "5", type "2", class null,
		// page "1", child null gives school_id, type and nowpage.
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		if(!TextUtils.isEmpty(owner.schoolId))
			nvps.add(new BasicNameValuePair("school_id",owner.schoolId));
			nvps.add(new BasicNameValuePair("type",owner.type));
		if(!TextUtils.isEmpty(owner.classId))
			nvps.add(new BasicNameValuePair("class_id",owner.classId));
		if(!TextUtils.isEmpty(owner.nowPage))
			nvps.add(new BasicNameValuePair("nowpage",owner.nowPage));
		if(!TextUtils.isEmpty(owner.childId))
			nvps.add(new BasicNameValuePair("child_id",owner.childId));
		return nvps;
	}
}
