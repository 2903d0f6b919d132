/*
 * Handles the preview panel, the album list button and the done button of PhotosMainActivity,
 * using the view id to choose.
 */
package com.quavolia.model.multpic.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quavolia.R;

class PanelClickListener implements View.OnClickListener {
	final PhotosMainActivity activity;

	PanelClickListener(PhotosMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.previewPanel :
				// A tap on the panel only hides the album list. It never opens it.
				if (activity.panelVisible)
					activity.togglePanel();
				break;

			case R.id.albumListButton :
				activity.togglePanel();
				break;

			case R.id.doneButton :
				Intent intent = new Intent();
				// Returns only the images picked on this screen, as a map from path to ImageBean.
				// existingCount is not part of the result.
				intent.putExtra("ImageDetailBeanHm", activity.selectedImages);
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
				break;
		}
	}
}
