/*
 * Sends the version request and reports the outcome to a Handler. On status "1" the nested msg map
 * is parsed into a VersionInfo and posted as 125; the object is null when msg holds no map. Any
 * other status posts 126 with the msg text, and a failed request posts a bare 126.
 */
package com.quavolia.model.my.request;

import android.os.Handler;
import android.os.Message;

import com.library.http.client.api.callback.MapCallback;
import com.quavolia.model.my.version.VersionInfo;

import java.util.Map;

public class VersionTask extends MapCallback{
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
		if ("1".equals(getString("status", parsedMap))){
			VersionInfo info = VersionInfo.parse("msg", parsedMap);
			
			Message msg = this.handler.obtainMessage();
			msg.obj = info;
			msg.what = 125;
			this.handler.sendMessage(msg);
		}else{
			String msgStr = getString("msg", parsedMap);
			Message msg = this.handler.obtainMessage();
			msg.what = 126;
			msg.obj = msgStr;
			this.handler.sendMessage(msg);
		}
	}
	
	public void execute(String... params){
		VersionRequest request=new VersionRequest(this,listener);
		request.execute();
	}

}
