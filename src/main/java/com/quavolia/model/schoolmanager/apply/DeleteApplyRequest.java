/*
 * Describes the delapply API call for DeleteApplyTask, packing the applyId of every ApplyBean in
 * the task's list into one JSON array string sent as apply_ids.
 */
package com.quavolia.model.schoolmanager.apply;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

import com.library.http.client.api.listener.RequestListener;
import com.quavolia.model.schoolmanager.bean.ApplyBean;
import com.quavolia.net.BaseRequest;

class DeleteApplyRequest extends BaseRequest {
	final DeleteApplyTask owner;

	public DeleteApplyRequest(DeleteApplyTask owner, RequestListener listener) {
		super(listener);
		this.owner = owner;
	}

	@Override
	public String getUrl() {
		return "https://appapi.schoolapp.example/api/app/";
	}

	@Override
	public String getApiName() {
		return "delapply";
	}

	@Override
	public List getParams() {
		final ArrayList parameters = new ArrayList();
		JSONArray idArray = new JSONArray();
		ArrayList<ApplyBean> applys = owner.list;
		// A row delete from DeleteClickListener passes a single bean, so the array has one
		// element; if the list is unset, this loop throws NullPointerException.
		for (ApplyBean apply : applys) {
			idArray.put(apply.applyId);
		}
		parameters.add(new BasicNameValuePair("apply_ids", idArray.toString()));
		return parameters;
	}

}
