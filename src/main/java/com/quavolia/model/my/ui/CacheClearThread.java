/*
 * Deletes the contents of the cache directory off the main thread, then posts message 1030 to the
 * settings screen's handler so the size text is reset.
 */
package com.quavolia.model.my.ui;

import com.quavolia.config.StoragePaths;
import com.quavolia.util.FileUtils;

class CacheClearThread extends Thread{
	final SettingActivity activity;
	CacheClearThread(SettingActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		FileUtils.deleteDirContents(StoragePaths.CACHE_DIR);
		// Sent only after deleteDirContents returns.
		activity.handler.sendEmptyMessage(1030);
	}
}
