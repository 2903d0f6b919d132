/*
 * Supplies the SDK model for ImHelper, reporting contacts and the blacklist as already synced.
 */
package com.quavolia;

import android.content.Context;

import com.quavolia.im.sdk.model.DefaultSdkModel;

public class ImChatHelper extends DefaultSdkModel {
	
	public ImChatHelper(Context context) {
		super(context);
	}

	@Override
	public boolean isContactSynced() {
		return true;
	}
	
	@Override
	public boolean isBlacklistSynced() {
		return true;
	}
	
}
