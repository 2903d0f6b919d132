/*
 * Toggles the visitor list between its two edit modes when the title-bar button is tapped,
 * swapping the button label and passing the new mode to the adapter.
 */
package com.quavolia.model.schoolmanager.ui;

import android.view.View;

import com.quavolia.R;

class ApplyVisitorEditListener implements View.OnClickListener{

	final ApplyVisitorListActivity activity;

	ApplyVisitorEditListener(ApplyVisitorListActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.textTil: {
				// Mode 1 is the starting state, with the button labelled "编辑". A tap moves to mode
				// 2, logs an event and relabels the button "完成". The next tap returns to mode 1.
				if(activity.editMode == 1){
					activity.trackEvent("schoolapplyedit");
					activity.editMode = 2;
					// The same editClickListener is attached again, so the next tap comes back
					// here.
					activity.setRightButton("完成", activity.editClickListener);
					activity.adapter.setEditMode(activity.editMode);
				}else{
					activity.editMode = 1;
					activity.adapter.setEditMode(activity.editMode);
					activity.setRightButton("编辑", activity.editClickListener);
				}
				break;
			}
		}
	}
}
