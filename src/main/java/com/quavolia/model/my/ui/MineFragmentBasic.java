/*
 * Builds a reduced "mine" tab with settings, share and avatar rows routed through MyClickListener,
 * plus a nickname label. The nickname is set once when the view is created. The avatar is reloaded
 * on every resume. Confirming the share dialog hands off to ShareWechatClickListener.
 */
package com.quavolia.model.my.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavolia.MaiyaApplication;
import com.quavolia.R;
import com.quavolia.image.ImageLoader;
import com.quavolia.model.BaseFragment;
import com.quavolia.view.MessageDialog;

/**
 * 我的
 */
public class MineFragmentBasic extends BaseFragment {

	private ImageView avatarImage;
	
	View.OnClickListener clickListener = new MyClickListener(this);
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Uses the inherited layoutInflater; attachToRoot is false because the fragment manager
		// attaches the view.
		View view = layoutInflater.inflate(R.layout.fragment_mine_basic, container, false);
		
		view.findViewById(R.id.ll_setting).setOnClickListener(clickListener);
		view.findViewById(R.id.ll_shaare).setOnClickListener(clickListener);
		view.findViewById(R.id.ll_headpic).setOnClickListener(clickListener);
		
		// The only view kept as a field, because onResume reloads it.
		avatarImage = (ImageView) view.findViewById(R.id.iv_headPic);

		TextView nicknameText = (TextView)  view.findViewById(R.id.tv_friends);
		// Set here rather than in onResume, so a nickname changed elsewhere appears only after the
		// view is rebuilt.
		nicknameText.setText(activity.getNickname());
		
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		loadAvatar();
	}

	/**
	 * 加载头像
	 */
	private void loadAvatar(){
		// The check is on getAvatarUrl, but the image loaded is userInfo.photo.thumb, which must
		// be non-null; the logo serves as placeholder.
		if(!TextUtils.isEmpty(activity.getAvatarUrl())){
			ImageLoader.display(MaiyaApplication.getInstance().userInfo.photo.thumb, avatarImage, R.drawable.logo);
		}
	}
	
	/**
	 * 显示分享对话框
	 */
	final void showShareDialog(){
		// A null parent means the root's layout params are dropped before the view becomes the
		// dialog body.
		LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.view_shar, null);
		MessageDialog dialog = new MessageDialog(activity);
		dialog.setFooterText("将\"晨光APP\"分享到朋友圈");
		dialog.addBodyView(layout);
		// This tab uses its own listener type because each share listener stores the concrete
		// fragment class it belongs to.
		dialog.setConfirmButton("确定", new ShareWechatClickListener(this));
		dialog.setCancelButton("取消", null);
		dialog.show();
	}
}
