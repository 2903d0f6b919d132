/*
 * Shows and updates the user's avatar. Taps on the album and camera rows go to
 * SetHeadPicClickListener, and picks come back through onActivityResult into photoPicker.
 * applyUploadResult takes an upload reply as JSON text, stores the new photo on the application's
 * user info and redraws the avatar.
 */
package com.quavolia.model.my.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavolia.MaiyaApplication;
import com.quavolia.R;
import com.quavolia.image.ImageLoader;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.growth.datepicker.GalleryPickerHelper;
import com.quavolia.model.growth.datepicker.ResultListener;
import com.quavolia.request.Photo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 头像设置
 *
 */
public class SetHeadPicActivity extends BaseFragmentActivity {
	Handler handler = new SetHeadPicHandler(this);

	private ImageView avatarView;
	private View.OnClickListener clickListener = new SetHeadPicClickListener(this);
	GalleryPickerHelper photoPicker;
	/** 图片上传回调 */
	ResultListener photoListener = new SetHeadPicUploadCallback(this);

	/** 处理结果 */
	void applyUploadResult(String resultText) {
		// Both "thumb" and "photo" are required. If either is missing or the text is not JSON, the
		// exception is printed and both the stored photo and the view stay unchanged.
		try {
			JSONObject json = new JSONObject(resultText);
			String thumb = json.getString("thumb");
			String photo = json.getString("photo");
			
			Photo photoInfo = new Photo();
			photoInfo.thumb = thumb;
			photoInfo.photoUrl = photo;
			
			// With no user info loaded, the parsed photo is dropped and the avatar is not
			// refreshed.
			if (MaiyaApplication.getInstance().userInfo != null) {
				MaiyaApplication.getInstance().userInfo.photo = photoInfo;
				refreshAvatar();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** 刷新头像 */
	private void refreshAvatar() {
		//设置用户头像
		if (!TextUtils.isEmpty(getAvatarUrl())) {
			// Runs only when getAvatarUrl() is non-empty, and then loads the thumb of the
			// application's stored user photo.
			ImageLoader.display(MaiyaApplication.getInstance().userInfo.photo.thumb, avatarView, R.drawable.my_head_portrait);
		}		
	}

	@Override
	protected void initViews() {
		avatarView = (ImageView) findViewById(R.id.image_head);
	}

	@Override
	protected void initData() {
		trackEvent("0005_icon");
		setTitleText("头像设置");

		refreshAvatar();
		
        TextView relationText = (TextView) findViewById(R.id.text_pregnancy_pre_birthday);
        relationText.setText(getRelationship());
	}

	@Override
	protected void initListeners() {
		findViewById(R.id.layout_set_head_album).setOnClickListener(clickListener);
		findViewById(R.id.layout_set_head_camera).setOnClickListener(clickListener);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		photoPicker.onPickResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_head_pic);
		// Created after setContentView; onActivityResult forwards every result here, so this has
		// to exist before any pick returns.
		photoPicker = new GalleryPickerHelper(this, photoListener);
	}
}
