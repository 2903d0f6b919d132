/*
 * Hosts one ClassFragment in the banjiFrame container. The fragment is created with source
 * "banji_activity" and the title from the launching intent, so it hides its class switcher and
 * shows a back button.
 */
package com.quavolia.model.teacherbj.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.quavolia.R;
import com.quavolia.model.BaseFragmentActivity;

public class BanjiActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.banji_layout);
	}

	@Override
	protected void initViews() {
		
	}

	@Override
	protected void initData() {
		if (getSupportFragmentManager().findFragmentById(R.id.banjiFrame) != null) {
			return; // recreated: the fragment manager has put the class fragment back
		}
		// A null or empty title is left out of the fragment's arguments, and the fragment then
		// leaves its title view unchanged.
		ClassFragment banjiQuan = ClassFragment.newInstance("banji_activity", getIntent().getStringExtra("title"));
		FragmentManager supportManager = getSupportFragmentManager();
		FragmentTransaction trans = supportManager.beginTransaction();
		trans.add(R.id.banjiFrame, banjiQuan);
		trans.commit();
	}

	@Override
	protected void initListeners() {
		
	}

}
