/*
 * Cancel action of the optional update dialog; its click handler does nothing itself.
 */
package com.quavolia.model.my.update;

import android.view.View;

/** 下次吧 */
class LaterClickListener implements View.OnClickListener {
	
	final UpdateChecker owner;
	
	@Override
	public void onClick(View view) {
	}
	
	LaterClickListener(UpdateChecker owner) {
		this.owner = owner;
	}
}
