/*
 * Confirm action of the forced-update dialog: opens the download URL from the checker's version
 * info with an ACTION_VIEW intent started from the checker's activity.
 */
package com.quavolia.model.my.update;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** 强制升级-去升级 */
class DownloadClickListener implements View.OnClickListener {
	
	final UpdateChecker owner;
	
	DownloadClickListener(UpdateChecker owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		Uri uri = Uri.parse(owner.info.url);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		owner.activity.startActivity(it);
	}
}
