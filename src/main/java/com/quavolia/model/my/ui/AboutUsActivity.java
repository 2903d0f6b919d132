/*
 * Shows the about-us screen with its title set, and routes taps on the feature, evaluate and
 * version rows to one shared AboutUsClickListener built with this activity.
 */
package com.quavolia.model.my.ui;

import android.os.Bundle;
import android.view.View;

import com.quavolia.R;
import com.quavolia.model.BaseFragmentActivity;

/**
 * 关于我们
 *
 */
public class AboutUsActivity extends BaseFragmentActivity {

	private View.OnClickListener clickListener = new AboutUsClickListener(this);

	@Override
	protected void initViews() {

	}

	@Override
	protected void initData() {
		setTitleText("关于我们");
	}

	@Override
	protected void initListeners() {
		// findViewById looks up views in the layout that onCreate sets, so setContentView must
		// have run before this hook.
		findViewById(R.id.text_about_us_feature).setOnClickListener(clickListener);
		findViewById(R.id.text_about_us_evaluate).setOnClickListener(clickListener);
		findViewById(R.id.text_about_us_version).setOnClickListener(clickListener);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	}

}
