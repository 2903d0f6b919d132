/*
 * Handles the add-child call from both ends: setParams stores the five form values, and execute
 * builds an AddChildRequest that reads them and sends it. A status of "1" posts 110 to the
 * handler. Any other status posts 111 with the server's msg text, and a failed request posts a
 * bare 111, so msg.obj can be null for 111.
 */
package com.quavolia.model.my.request;

import android.os.Handler;
import android.os.Message;

import com.library.http.client.api.callback.MapCallback;

import java.util.Map;

public class AddChildTask extends MapCallback{
/*
 * 添加宝宝
*/
    private Handler handler;
    String uid;
    String childName;
    String birthday;
    String sex;
    String photosInfo;

	public AddChildTask(Handler handler){
		this.handler=handler;
	 }

	@Override
	public void onFailure(int statusCode, String rawJsonData) {
		this.handler.sendEmptyMessage(111);
	}
	
	public void setParams(String uid, String name, String birthday, String sex, String photosInfo){
		this.childName=name;
		this.uid=uid;
		this.birthday=birthday;
		this.sex=sex;
		this.photosInfo = photosInfo;
	 }
	
	@Override
	public void onSuccess(Map parsedMap) {
		if ("1".equals(getString("status", parsedMap))){
			this.handler.sendEmptyMessage(110);
		}else{
			String msgStr = getString("msg", parsedMap);
			Message msg = this.handler.obtainMessage();
			msg.what = 111;
			msg.obj=msgStr;
			this.handler.sendMessage(msg);
		}
	}
	
	/**
	 * The varargs are ignored; every value comes from the fields set by setParams.
	 */
	public void execute(String... params){
		AddChildRequest request=new AddChildRequest(this,listener);
		request.execute();
	}
	


}
