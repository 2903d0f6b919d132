/*
 * Describes the addchild API call for BaseRequest: a fixed endpoint, the API name and form
 * parameters read from an AddChildTask. The task builds this request and passes its own listener,
 * so results come back through the task's callbacks.
 */
package com.quavolia.model.my.request;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import com.library.http.client.api.listener.RequestListener;
import com.quavolia.net.BaseRequest;

/*
接口名称：添加宝贝

*/
class AddChildRequest extends BaseRequest {
	
		/**
		 * Read only when getParams runs, so the task's setParams has to be called before the
		 * request executes.
		 */
		final AddChildTask task;
	
	   public AddChildRequest(AddChildTask task, RequestListener listener) {
	        super(listener); 
	        this.task = task;
	    }
	
	 @Override
	    public String getUrl() {
	        return "http://appapi.example/api/main/";
	    }

	    @Override
	    public String getApiName() {
	        return "addchild"; 
	    }

	    @SuppressWarnings("rawtypes")
		@Override
	    public List getParams() { 
	        List params = new ArrayList();
            params.add(new BasicNameValuePair("childname", task.childName));
            params.add(new BasicNameValuePair("uid", task.uid));//用户的id
            params.add(new BasicNameValuePair("birthday", task.birthday));
            params.add(new BasicNameValuePair("sex", task.sex));
            params.add(new BasicNameValuePair("photosinfo", task.photosInfo));
	        return params;
	    }
}
