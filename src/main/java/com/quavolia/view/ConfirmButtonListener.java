/*
 * Runs the caller's listener, passing the stored button rather than the clicked view, then
 * dismisses the dialog if autoDismiss is true and it is showing. A null listener only dismisses.
 */
package com.quavolia.view;

import android.view.View;
import android.widget.Button;

class ConfirmButtonListener implements View.OnClickListener {

	final MessageDialog dialog;
	private final View.OnClickListener listener;
	private final Button button;
	
	ConfirmButtonListener(MessageDialog dialog,View.OnClickListener listener,Button button){
		this.dialog = dialog;
		this.listener = listener;
		this.button = button;
	}
	
	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onClick(button);
		}
		if (dialog.autoDismiss && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

}
