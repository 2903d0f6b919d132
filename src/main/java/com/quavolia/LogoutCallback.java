/*
 * Passes logout results on to a caller callback that may be null, and drops ImHelper's contact map
 * first on success.
 */
package com.quavolia;

import com.easemob.EMCallBack;

class LogoutCallback implements EMCallBack{
	final ImHelper helper;
	private final  EMCallBack callback; 
	LogoutCallback(ImHelper helper, final EMCallBack callback){
		this.helper=helper;
		this.callback = callback;
	}
	@Override
	public void onSuccess() {
		// Cleared before the caller is notified, so the caller's success handler sees no stale
		// contacts.
		helper.setContactList(null);
		if (callback != null) {
			callback.onSuccess();
		}
	}

	@Override
	public void onError(int code, String message) {
		if (callback != null) {
			callback.onError(code, message);
		}
	}

	@Override
	public void onProgress(int progress, String status) {
		if (callback != null) {
			callback.onProgress(progress, status);
		}
		
	}

}
