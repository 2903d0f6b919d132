/*
 * Shows the user agreement. The layout set in onCreate holds all the content, so no views are
 * bound and no listeners are set. The only data step sets the title.
 */
package com.quavolia.model.my.ui;

import android.os.Bundle;

import com.quavolia.R;
import com.quavolia.model.BaseFragmentActivity;

/**
 * 用户协议界面
 */
public class UserAgreementActivity extends BaseFragmentActivity {

	@Override
	protected void initViews() {

	}

	@Override
	protected void initData() {
		setTitleText("用户协议");
	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_agreement);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
