/*
 * Calls activity.updateViews() on click and starts no request itself.
 */
package com.quavolia.model.teacherbj.ui;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	
	final KaoqinStaticsActivity activity;
	
	RefreshClickListener(KaoqinStaticsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.updateViews();
	}

}
