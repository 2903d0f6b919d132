/*
 * Computes the formatted size of the cache directory in the background. Back on the main thread,
 * it shows the size on the settings screen. The clear-cache row is enabled only for a non-null
 * result other than 0.0K.
 */
package com.quavolia.model.my.ui;

import android.os.AsyncTask;

import com.quavolia.config.StoragePaths;
import com.quavolia.util.FileUtils;

class CacheSizeTask extends AsyncTask<Void, Void, String>{

	final SettingActivity activity;
	CacheSizeTask(SettingActivity activity){
		this.activity = activity;
	}
	
	@Override
	protected String doInBackground(Void... params) {
		return FileUtils.formatFileSize(StoragePaths.CACHE_DIR);
	}
	
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		
		// Text is set first for every result; a null result is then replaced by 0.0K, because
		// setText(null) would show an empty label.
		activity.cacheSizeText.setText(result);
		if(result == null){
			activity.cacheSizeText.setText("0.0K");
			activity.cacheItemLayout.setEnabled(false);
		} else if("0.0K".equals(result)){
			activity.cacheItemLayout.setEnabled(false);
		} else {
			activity.cacheItemLayout.setEnabled(true);
		}
	}
}
