/*
 * Shows the settings screen: phone number, cache size and avatar, with every row click routed
 * through SettingClickListener. Each resume runs a new CacheSizeTask, which sets the size text and
 * enables or disables the clear-cache row, and also reloads the avatar. Clearing runs from the
 * dialog through CacheClearConfirmListener to cacheClearThread on the app executor, then sends
 * message 1030 to SettingHandler, which resets the size text. Fields are package-private so these
 * helper classes can reach them.
 */
package com.quavolia.model.my.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavolia.MaiyaApplication;
import com.quavolia.R;
import com.quavolia.image.ImageLoader;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.view.MessageDialog;
import com.umeng.fb.FeedbackAgent;

/**
 * 设置页面
 * 
 */
public class SettingActivity extends BaseFragmentActivity {

	private ImageView headImage;
	/**
	 * Assigned in initViews; CacheSizeTask and SettingHandler both write to it.
	 */
	TextView cacheSizeText;
	LinearLayout cacheItemLayout;
	
	/**
	 * Created along with the activity on the main thread, so its messages are handled on the main
	 * thread.
	 */
	Handler handler = new SettingHandler(this);
	private View.OnClickListener clickListener = new SettingClickListener(this);
	/**
	 * A single object, reused by every clear.
	 */
	Thread cacheClearThread = new CacheClearThread(this);

	@Override
	protected void initViews() {
		headImage        = (ImageView) findViewById(R.id.iv_headPic);
		TextView phoneTV = (TextView)  findViewById(R.id.tv_number);
		phoneTV.setText(MaiyaApplication.getInstance().getPhoneNumber());
		
		cacheSizeText     = (TextView)  findViewById(R.id.tv_cachesize);
		cacheItemLayout = (LinearLayout) findViewById(R.id.ll_clearCache);
	}

	@Override
	protected void initData() {
		setTitleText("设置");
		trackEvent("0005_set");
	}

	@Override
	protected void initListeners() {
		findViewById(R.id.ll_headpic).setOnClickListener(clickListener);
		findViewById(R.id.ll_about).setOnClickListener(clickListener);
		findViewById(R.id.ll_contactUs).setOnClickListener(clickListener);
		findViewById(R.id.ll_clearCache).setOnClickListener(clickListener);
		findViewById(R.id.ll_checkUpdate).setOnClickListener(clickListener);
		findViewById(R.id.ll_logout).setOnClickListener(clickListener);
		findViewById(R.id.ll_modifyPwd).setOnClickListener(clickListener);
		findViewById(R.id.ll_feedback).setOnClickListener(clickListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// A new task is created on each call because an AsyncTask instance can execute only once.
		loadCacheSize();
		updateHeadImage();
	}

	private void updateHeadImage() {
		// The view is updated only when the activity reports an avatar URL; the image shown is
		// userInfo.photo.thumb with the logo as placeholder.
		if(!TextUtils.isEmpty(getAvatarUrl())) {
			ImageLoader.display(MaiyaApplication.getInstance().userInfo.photo.thumb, headImage, R.drawable.logo);
		}
	}
	
	/**
	 * 跳转到友盟意见反馈页面
	 */
	final void openFeedback(){
		FeedbackAgent agent = new FeedbackAgent(this);
		agent.sync();
		agent.startFeedbackActivity();
	}
	
	/**
	 * 显示确定清除缓存对话框
	 */
	final void showClearCacheDialog(){
		MessageDialog dialog = new MessageDialog(this);
		dialog.setFooterText("确定清除缓存？");
		dialog.setCancelButton("取消", null);
		// The cancel button has no listener; only confirm starts the clearing.
		dialog.setConfirmButton("确定", new CacheClearConfirmListener(this));
			
		dialog.show();
	}
	
	/**
	 * 加载缓存大小
	 */
	private void loadCacheSize(){
		new CacheSizeTask(this).execute();
	}
}
