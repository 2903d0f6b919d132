/*
 * Dismisses the MessageDialog on a click, but only while outsideTouchCancel is true and the dialog
 * is showing.
 */
package com.quavolia.view;

import android.view.View;

class CancelButtonDismissListener implements View.OnClickListener {
	
	final MessageDialog dialog;
	
	CancelButtonDismissListener(MessageDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if(dialog.outsideTouchCancel && dialog.isShowing()){
    		dialog.dismiss();
    	}
	}

}
