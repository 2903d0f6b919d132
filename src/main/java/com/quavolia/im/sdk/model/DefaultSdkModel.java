/*
 * Settings model that keeps the context and reports contacts and blacklist as never synced.
 */
package com.quavolia.im.sdk.model;

import android.content.Context;

public class DefaultSdkModel extends SdkModel {
	protected final Context context;

	public DefaultSdkModel(Context context) {
		this.context = context;
	}

	public boolean isContactSynced() {
		return false;
	}

	public boolean isBlacklistSynced() {
		return false;
	}
}
