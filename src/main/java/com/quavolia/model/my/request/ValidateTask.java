/*
 * Carries the four validate parameters and handles the reply: execute sends a ValidateRequest that
 * reads the fields set by setParams. A status of "1" posts 110 to the handler. Any other status
 * posts 111 with the server's msg text as the object, and a failed request posts a bare 111, so
 * msg.obj may be null for 111.
 */
package com.quavolia.model.my.request;

import android.os.Handler;
import android.os.Message;

import com.library.http.client.api.callback.MapCallback;

import java.util.Map;

public class ValidateTask extends MapCallback{
/*
 * validate 请求
*/
    private Handler handler;

    String phone;
    String relative;
    String childId;
    String recordId;


	public ValidateTask(Handler handler){
		this.handler=handler;
	 }

	@Override
	public void onFailure(int statusCode, String rawJsonData) {
		this.handler.sendEmptyMessage(111);
	}
	
	public void setParams(String recordId, String childId, String phone, String relative){
		this.recordId=recordId;
		this.childId=childId;
		this.phone=phone;
		this.relative=relative;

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
	 * Parameters passed here are ignored.
	 */
	public void execute(String... params){
		ValidateRequest request=new ValidateRequest(this,listener);
		request.execute();
	}
	


}
