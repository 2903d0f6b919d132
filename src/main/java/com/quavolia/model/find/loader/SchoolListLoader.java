/*
 * Loads a school list filtered by a hot flag, region ids and a keyword, and posts the parsed
 * schools with a code that tells the handler which kind of query produced them.
 */
package com.quavolia.model.find.loader;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.library.http.client.api.callback.MapCallback;
import com.quavolia.model.find.data.School;

import java.util.ArrayList;
import java.util.Map;

public class SchoolListLoader extends MapCallback{

	String isHot;
	String provinceId;
	String cityId;
	String areaId;
	String keyword;
	private Handler handler;

	public SchoolListLoader(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onSuccess(Map map) {
		String status = getString("status", map);
		if("1".equals(status)){
			ArrayList items = School.parseSchoolList("msg", map);
			if(items != null && items.size() > 0){
				Message message = handler.obtainMessage();
				message.obj = items;
				// Example: isHot "1" gives 110; an empty isHot with keyword "abc" gives 115; both
				// empty gives 114. A missing or empty list gives 112 in every case.
				if(!TextUtils.isEmpty(isHot)){
					message.what = 110;
				}else{
					if(TextUtils.isEmpty(keyword)){
						message.what = 114;
					}else{
						message.what = 115;
					}
				}
				handler.sendMessage(message);
			}else{
				handler.sendEmptyMessage(112);
			}
		}else{
			//热门学校请求失败时不提示
			if(isHot == null){
				String msg = getString("msg", map);
				Message message = handler.obtainMessage();
				message.what = 111;
				message.obj = msg;
				handler.sendMessage(message);
			}
		}
	}

	@Override
	public void onFailure(int errorCode, String errMsg) {
		handler.sendEmptyMessage(111);
	}

	//is_hot  province_id  city_id  area_id  keyword
	public void load(String ...options){
		// Five positional options in the order listed above; pass null or an empty string for
		// unused filters, since fewer than five throws.
		isHot = options[0];
		provinceId = options[1];
		cityId = options[2];
		areaId = options[3];
		keyword = options[4];
		new SchoolListRequest(this, listener).execute();
	}
}
