/*
 * Builds the getversion call. It sends a fixed type of "2", a role type derived from the signed-in
 * user and the running app's version name. The matching VersionTask creates it and receives the
 * reply.
 */
package com.quavolia.model.my.request;

import com.quavolia.MaiyaApplication;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import com.library.http.client.api.listener.RequestListener;
import com.quavolia.net.BaseRequest;

/*
版本更新API
版本更新
*/
class VersionRequest extends BaseRequest {
	
		final VersionTask task;
	
	   public VersionRequest(VersionTask task, RequestListener listener) {
	        super(listener); 
	        this.task = task;
	    }
	
	 @Override
	    public String getUrl() {
	        return "http://appapi.example/api/main/";
	    }

	    @Override
	    public String getApiName() {
	        return "getversion"; 
	    }

	    @SuppressWarnings("rawtypes")
		@Override
	    public List getParams() { 
	    	List params = new ArrayList();
            params.add(new BasicNameValuePair("type", "2"));
            
            // Defaults to "1" when no user info is loaded; roleId "5" or "6" also gives "1", and
            // any other roleId, for example "3", gives "2".
            String roletype = "1";
            if(MaiyaApplication.getInstance().userInfo != null){
            	if("5".equals(MaiyaApplication.getInstance().userInfo.roleId) || "6".equals(MaiyaApplication.getInstance().userInfo.roleId)){
            		roletype = "1";
            	}else{
            		roletype = "2";
            	}
            }
            
            params.add(new BasicNameValuePair("roletype", roletype));
            // String concatenation turns a null version name into the text "null" rather than
            // failing.
            params.add(new BasicNameValuePair("version", "" + MaiyaApplication.getInstance().getVersionName()));
	        return params;
	    }
}
