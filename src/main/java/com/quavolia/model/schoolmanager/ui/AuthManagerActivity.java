/*
 * Lets a user pick people from a grid and submit them for authorization. initData requests the
 * candidates with AuthListTask, and AuthManagerHandler appends the reply to authList and refreshes
 * AuthAdapter. The OK button sends the adapter's selectedItems through AuthSubmitTask to the same
 * handler. initViews must run before initData, which attaches the adapter to gridView.
 */
package com.quavolia.model.schoolmanager.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;

import com.quavolia.R;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.schoolmanager.apply.AuthListTask;
import com.quavolia.model.schoolmanager.apply.AuthSubmitTask;

import java.util.ArrayList;

public class AuthManagerActivity extends BaseFragmentActivity implements View.OnClickListener {
	
	private GridView gridView;// 人员
	
	AuthAdapter adapter ;
	ArrayList authList ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fmt_auth);
		
	}

	@Override
	protected void initViews() {

		gridView = (GridView) findViewById(R.id.auth_gridview);
		
	}

	@Override
	protected void initData() {
		trackEvent("0005_auth");
		setTitleText("管理授权");
		
		// authList must exist before the adapter is attached, because getCount reads it.
		authList = new ArrayList();
		
		adapter = new AuthAdapter(this);
		gridView.setAdapter(adapter);
		
		new AuthListTask(handler).execute(getUserId());
		showLoading();
		
	}

	@Override
	protected void initListeners() {

		findViewById(R.id.auth_ok).setOnClickListener(this);
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.auth_ok: {
			// With nothing selected, a prompt is shown and nothing is submitted.
			if(adapter.selectedItems.size() > 0){
				trackEvent("0005_authclick");
				AuthSubmitTask task = new AuthSubmitTask(handler);
				task.setList(adapter.selectedItems);
				task.execute();
				showLoading();
			}else{
				showToast("请选择需要授权的对象");
			}
		}
			break;
		default:
			break;
		}
	}

	/**
	 * Created with the activity, so the Handler uses the main Looper and both tasks' replies
	 * arrive on the UI thread.
	 */
	private Handler handler = new AuthManagerHandler(this);
	
}
