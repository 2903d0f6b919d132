/*
 * Routes clicks from three text items on the about-us screen to other screens through
 * ActivityNavigator, choosing the target by view id; any other id is ignored.
 */
package com.quavolia.model.my.ui;

import android.view.View;

import com.quavolia.R;
import com.quavolia.model.home.ui.HomeGuideActivity;
import com.quavolia.util.ActivityNavigator;

class AboutUsClickListener implements View.OnClickListener{

	/**
	 * The owning screen, used as the context for every navigation.
	 */
	final AboutUsActivity activity;
	AboutUsClickListener(AboutUsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text_about_us_feature:
			ActivityNavigator.start(activity, HomeGuideActivity.class);
			break;
		case R.id.text_about_us_evaluate:
			ActivityNavigator.start(activity, UserAgreementActivity.class);
			break;
		case R.id.text_about_us_version:
			ActivityNavigator.start(activity, ContactUsActivity.class);
			break;
		}
	}
}
