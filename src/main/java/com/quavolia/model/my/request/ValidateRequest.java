/*
 * Describes the validate API call for BaseRequest, sending the record id, child id, phone and
 * relative fields held by a ValidateTask. The task creates this request with its own listener, so
 * replies return through the task.
 */
package com.quavolia.model.my.request;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import com.library.http.client.api.listener.RequestListener;
import com.quavolia.net.BaseRequest;

/*
接口名称：validate
*/
class ValidateRequest extends BaseRequest {
	
		/**
		 * Read only when getParams runs, so the task's setParams call has to come first.
		 */
		final ValidateTask task;
	
	   public ValidateRequest(ValidateTask task, RequestListener listener) {
	        super(listener); 
	        this.task = task;
	    }
	
	 @Override
	    public String getUrl() {
	        return "http://appapi.example/api/main/";
	    }

	    @Override
	    public String getApiName() {
	        return "validate"; 
	    }

	    @SuppressWarnings("rawtypes")
		@Override
	    public List getParams() { 
	        List params = new ArrayList();
            params.add(new BasicNameValuePair("id", task.recordId));
            params.add(new BasicNameValuePair("child_id", task.childId));
            params.add(new BasicNameValuePair("phone", task.phone));
            params.add(new BasicNameValuePair("relative", task.relative));
	        return params;
	    }
}
