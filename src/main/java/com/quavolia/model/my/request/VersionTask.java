package com.quavolia.model.my.request;

import android.os.Handler;
import android.os.Message;

import com.common.net.http.client.callback.ResponseCallback;
import com.quavolia.model.my.version.VersionInfo;

import java.util.Map;

public class VersionTask extends ResponseCallback{
/*
 * 软件版本更新
*/
    private Handler handler;
    
	public VersionTask(Handler handler){
		this.handler=handler;
	 }
	

	@Override
	public void onFailure(int statusCode, String rawJsonData) {
		this.handler.sendEmptyMessage(126);
	}
	
	@Override
	public void onSuccess(Map parsedMap) {
		if ("1".equals(getValue("status", parsedMap))){
			VersionInfo info = VersionInfo.parse("msg", parsedMap);
			
			Message msg = this.handler.obtainMessage();
			msg.obj = info;
			msg.what = 125;
			this.handler.sendMessage(msg);
		}else{
			String msgStr = getValue("msg", parsedMap);
			Message msg = this.handler.obtainMessage();
			msg.what = 126;
			msg.obj = msgStr;
			this.handler.sendMessage(msg);
		}
	}
	
	public void execute(String... params){
		VersionRequest request=new VersionRequest(this,responseHandler);
		request.send();
	}

}
