/*
 * Closes the password screen when the button of the success dialog is pressed, reaching the
 * activity through the handler that created this listener.
 */
package com.quavolia.model.my.ui;

import android.view.View;

class ModifyPwdDoneListener implements View.OnClickListener{

	final ModifyPwdHandler handler;
	ModifyPwdDoneListener(ModifyPwdHandler handler){
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		handler.activity.finish();//返回上一页
	}
}
