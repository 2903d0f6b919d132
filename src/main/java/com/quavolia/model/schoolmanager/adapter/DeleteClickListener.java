/*
 * Deletes one application when a row's delete button is tapped. It wraps the bound ApplyBean in a
 * one-element list and hands it to a DeleteApplyTask that reports to the adapter's handler. It
 * then starts the request and shows the loading indicator, which AdapterHandler hides when the
 * result arrives.
 */
package com.quavolia.model.schoolmanager.adapter;

import android.view.View;

import com.quavolia.model.schoolmanager.apply.DeleteApplyTask;
import com.quavolia.model.schoolmanager.bean.ApplyBean;

import java.util.ArrayList;

class DeleteClickListener implements View.OnClickListener {
	private final ApplyBean apply;
	final ApplyListAdapter owner;

	DeleteClickListener(ApplyListAdapter owner, ApplyBean apply) {
		this.owner = owner;
		this.apply = apply;
	}

	@Override
	public void onClick(View v) {
		DeleteApplyTask task = new DeleteApplyTask(owner.handler);
		ArrayList arrayList = new ArrayList();
		arrayList.add(apply);
		task.setList(arrayList);
		task.execute();
		owner.activity.showLoading();
	}

}
