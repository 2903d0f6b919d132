/*
 * Handles like results posted to the adapter's handler. It always hides the loading indicator
 * first, then marks the record at the returned position as liked and refreshes the list, or toasts
 * the failure text.
 */
package com.quavolia.model.growth.datepicker;

import android.os.Handler;
import android.os.Message;

import com.quavolia.model.growth.bean.GrowthRecord;

/**
 * 处理返回的数据，可更新界面
 *
 */
class GrowthHandler extends Handler {
	
	final GrowthListAdapter adapter;
	
	GrowthHandler(GrowthListAdapter adapter) {
		this.adapter = adapter;
	}
	
    @Override
    public void handleMessage(Message msg) {
    	
    	adapter.activity.hideLoading();
        switch (msg.what) {
	        case 125: // 点赞成功
	        	if (msg.obj != null) {
	        		// obj holds the row position as a string, the form LikeClickListener passes it
	        		// in, e.g. "3" marks items.get(3).
	        		int position = Integer.parseInt((String)msg.obj);
	        		GrowthRecord record = ((GrowthRecord)adapter.items.get(position));
	        		record.setLiked(true);
	        		adapter.notifyDataSetChanged();
	        	} 
				break;
	        case 126: // 点赞失败
	        	if (msg.obj != null) {
					adapter.activity.showToast((String)msg.obj);
				} 
	        	break;
        }
    }
}
