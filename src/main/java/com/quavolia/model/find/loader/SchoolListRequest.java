/*
 * Describes the getschoollist call against the shared base URL. Each filter from the loader is
 * added only when it is non-empty, so unused filters are left out of the request rather than sent
 * blank. Example: options "", "3", null, null, "math" send only province_id=3 and keyword=math.
 */
package com.quavolia.model.find.loader;

import android.text.TextUtils;

import com.library.http.client.api.listener.RequestListener;
import com.quavolia.net.BaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

class SchoolListRequest extends BaseRequest {

	final SchoolListLoader loader;

	public SchoolListRequest(SchoolListLoader loader, RequestListener callback) {
		super(callback);
		this.loader = loader;
	}

	@Override
	public String getUrl() {
		return "http://appapi.school.example/api/app/";
	}

	@Override
	public String getApiName() {
		return "getschoollist";
	}

	@Override
	public List getParams() {
		ArrayList list = new ArrayList();
		if(!TextUtils.isEmpty(loader.isHot)){
			list.add(new BasicNameValuePair("is_hot", loader.isHot));
		}
		if(!TextUtils.isEmpty(loader.provinceId)){
			list.add(new BasicNameValuePair("province_id", loader.provinceId));
		}
		if(!TextUtils.isEmpty(loader.cityId)){
			list.add(new BasicNameValuePair("city_id", loader.cityId));
		}
		if(!TextUtils.isEmpty(loader.areaId)){
			list.add(new BasicNameValuePair("area_id", loader.areaId));
		}
		if(!TextUtils.isEmpty(loader.keyword)){
			list.add(new BasicNameValuePair("keyword", loader.keyword));
		}
		return list;
	}

}
