/*
 * Loads one page of notices. setParams stores the school, class, type, child and page values,
 * execute starts a GetArticleInfoRequest that reads them, and onSuccess unpacks the msg entry into
 * a list of NoticeItem. Three outcomes reach the Handler: what 110 with the list, 112 when parsing
 * gives null, and 111 for a non-"1" status or a transport failure.
 */
package com.quavolia.model.banjiquan.request;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Map;

import com.library.http.client.api.callback.MapCallback;
import com.library.http.client.api.data.StringValue;
import com.quavolia.model.banjiquan.data.NoticeItem;

/**
 * 获取通知内容
 * school_id string 学校id
 * type string 通知类型
 * class_id string 班级id
 * nowpage string 当前页码
 * child_id string 孩子的id
 */
public class GetArticleInfo extends MapCallback {

	private Handler handler;
	
	public GetArticleInfo(Handler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void onFailure(int errorId, String msg) {
		handler.sendEmptyMessage(111);
	}

	String nowPage,type,schoolId,classId,childId;
	/**
	 * The argument order differs from the field declarations. Callers pass school, class, type,
	 * child, then page.
	 */
	public void setParams(String school_id, String class_id, String type_,
			String child_id, String nowpage) {
		schoolId = school_id;
		type = type_;
		classId = class_id;
		childId = child_id;
		nowPage = nowpage;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Map map) {
		
		String status = getString("status", map);
		
		if("1".equals(status)){
			// On success, msg is expected to be a nested StringValue rather than text, and its map
			// holds the data entry that parseList reads. A msg entry of another type fails this
			// cast.
			StringValue value= (StringValue) map.get("msg");
			ArrayList<NoticeItem> list = NoticeItem.parseList("data", value.getMap());
			if(list != null){
				Message msg = handler.obtainMessage();
				msg.obj = list;
				msg.what = 110;
				handler.sendMessage(msg);
			}else{
				handler.sendEmptyMessage(112);
			}
		}else{
			String msg = getString("msg", map);
			Message m = handler.obtainMessage();
			m.what = 111;
			m.obj = msg;
			handler.sendMessage(m);
		}
	}

	/**
	 * Values come only from setParams; info is not read.
	 */
	public void execute(String... info) {
		new GetArticleInfoRequest(this,listener).execute();
	}
	
	
}
