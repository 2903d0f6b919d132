/*
 * Handles delete results for the adapter that owns it. Message 120 carries the removed ApplyBean
 * list, and each entry is dropped from the adapter's items by applyId before a refresh. Message
 * 121 carries an optional text that is shown as a toast.
 */
package com.quavolia.model.schoolmanager.adapter;

import android.os.Handler;
import android.os.Message;

import com.quavolia.model.schoolmanager.bean.ApplyBean;

import java.util.ArrayList;

class AdapterHandler extends Handler {
	final ApplyListAdapter owner;

	AdapterHandler(ApplyListAdapter owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.activity.hideLoading();
		switch (msg.what) {
		case 120:
			if (msg.obj != null) {
				ArrayList<ApplyBean> deletedItems = (ArrayList<ApplyBean>) msg.obj;
				for (ApplyBean deleted : deletedItems) {
					ArrayList<ApplyBean> items = owner.items;
					for (ApplyBean item : items) {
						if (deleted.applyId.equals(item.applyId)) {
							owner.items.remove(item);
							// Breaking right after the removal stops the loop before the iterator
							// is used again, which avoids a ConcurrentModificationException.
							break;
						}
					}
				}
				owner.notifyDataSetChanged();
			}

			break;
		case 121:
			if (msg.obj != null) {
				owner.activity.showToast((String) msg.obj);
			}
			break;
		}
	}
}
