package com.quavolia.model.multpic.ui;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.quavolia.R;

/** Hides the faded-out preview panel, so the grid under it takes taps while the album list is away. */
class PanelFadeListener extends AnimatorListenerAdapter {
	final PhotosMainActivity activity;

	PanelFadeListener(PhotosMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Checked at the end of the fade because the panel may have been shown again while it was
		// fading out; in that case it stays visible.
		if (!activity.panelVisible)
			activity.findViewById(R.id.previewPanel).setVisibility(View.GONE);
	}
}
