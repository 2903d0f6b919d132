/*
 * Loads one page of leave records. execute takes the class id, child id and page, then starts a
 * LeaveListRequest with this object as owner and listener. onSuccess reads msg as a JSON object
 * whose data entry LeaveRecord.parseList turns into a list. The Handler gets what 110 with that
 * list, or 111 for a null list, a non-"1" status or a transport failure.
 */
package com.quavolia.model.banjiquan.request;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import org.json.JSONObject;

import com.library.http.client.api.callback.JsonCallback;
import com.quavolia.request.JsonHelper;
import com.quavolia.request.LeaveRecord;

/**
 * 请假列表
 */
public class LeaveList extends JsonCallback {

	private Handler handler;
	
	public LeaveList(Handler handler) {
		super();
		this.handler = handler;
	}

	@Override
	protected void onFailure(int errorId, String msg, Object... info) {
		// 访问服务器失败
		handler.sendEmptyMessage(111);
	}

	@Override
	protected void onSuccess(JSONObject json, Object... info) {
		String status = JsonHelper.getString("status",json);
		
		if("1".equals(status)){
			ArrayList<LeaveRecord> list = LeaveRecord.parseList("data", 
					JsonHelper.getJSONObject("msg" ,json));
			
			if(list != null){
				Message msg = handler.obtainMessage();
				msg.obj = list;
				msg.what = 110;
				handler.sendMessage(msg);
			}else{
				// A null list reuses 111 with no obj, unlike GetArticleInfo's 112. The Handler
				// therefore sees it exactly as it sees onFailure.
				handler.sendEmptyMessage(111);
			}
		}else{
			String msg = JsonHelper.getString("msg", json);
			Message m = handler.obtainMessage();
			m.what = 111;
			m.obj = msg;
			handler.sendMessage(m);
		}
	}

	String classId,childId,nowPage;
	
	@Override
	public void execute(String... info) {
		classId = info[0];
		childId = info[1];
		// Three arguments are needed, in the order class, child, page; fewer throw
		// ArrayIndexOutOfBoundsException.
		nowPage = info[2];
		new LeaveListRequest(this,this).execute();
	}
}
