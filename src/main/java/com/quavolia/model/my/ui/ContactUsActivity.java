/*
 * Shows the static contact-us layout with its title set; it adds no views, data loading or
 * listeners beyond that, and onResume only defers to the base class.
 */
package com.quavolia.model.my.ui;

import android.os.Bundle;

import com.quavolia.R;
import com.quavolia.model.BaseFragmentActivity;

/**
 * 联系我们页面
 *
 */
public class ContactUsActivity extends BaseFragmentActivity {
	
	@Override
	protected void initViews() {

	}

	@Override
	protected void initData() {
		setTitleText("联系我们");
		

	}

	@Override
	protected void initListeners() {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_us);
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	}

}
