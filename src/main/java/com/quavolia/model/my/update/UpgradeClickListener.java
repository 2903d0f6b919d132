/*
 * Confirm action of the optional update dialog: opens the version info's URL through an
 * ACTION_VIEW intent from the checker's activity, so info must be set first.
 */
package com.quavolia.model.my.update;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** 方法描述：去升级 */
class UpgradeClickListener implements View.OnClickListener {
	
	final UpdateChecker owner;
	
	UpgradeClickListener(UpdateChecker owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		Uri uri = Uri.parse(owner.info.url);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		owner.activity.startActivity(it);
	}
}
