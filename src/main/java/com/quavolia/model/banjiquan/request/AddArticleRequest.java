/*
 * Supplies the endpoint name and the form parameters for posting a notice. The values are read
 * straight from the package-private fields of the owning AddArticle.
 */
package com.quavolia.model.banjiquan.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.library.http.client.api.listener.RequestListener;
import com.quavolia.net.BaseRequest;

class AddArticleRequest extends BaseRequest {
	
	final AddArticle owner;
	
	public AddArticleRequest(AddArticle owner,RequestListener callback) {
		super(callback);
		this.owner = owner;
	}
	
	@Override
	public String getUrl() {
		return "http://appapi.classapp.example/api/app/";
	}

	@Override
	public String getApiName() {
		return "addarticle";
	}

	@Override
	public List getParams() {
		// uid, school_id and type are always added. The other four are added only when
		// TextUtils.isEmpty is false, that is, when the value is non-null and non-empty. For
		// example, title "Trip" with null class, content and photos yields just uid, school_id,
		// type and title.
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			nvps.add(new BasicNameValuePair("uid",owner.uid));
			nvps.add(new BasicNameValuePair("school_id",owner.schoolId));
			nvps.add(new BasicNameValuePair("type",owner.type));
		if(!TextUtils.isEmpty(owner.classId))
			nvps.add(new BasicNameValuePair("class_id",owner.classId));
		if(!TextUtils.isEmpty(owner.title))
			nvps.add(new BasicNameValuePair("title",owner.title));
		if(!TextUtils.isEmpty(owner.content))
			nvps.add(new BasicNameValuePair("content",owner.content));
		if(!TextUtils.isEmpty(owner.photosInfo))
			nvps.add(new BasicNameValuePair("photosinfo",owner.photosInfo));
		return nvps;
	}
}
