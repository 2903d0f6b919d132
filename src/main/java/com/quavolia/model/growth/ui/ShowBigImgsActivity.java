/*
 * Full-screen pager over a picture list received as PubPicInfoList, where the user can page
 * through and delete pictures. The page listener keeps currentIndex and the title in step, and the
 * delete button asks for confirmation before DeletePhotoListener edits picList. Whatever picList
 * holds when the screen finishes is returned as the result under the same key, and the publish
 * screen uses it to replace its pictures.
 */
package com.quavolia.model.growth.ui;

import android.content.Intent;
import android.os.Bundle;

import com.quavolia.R;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.growth.datepicker.PhotoPagerAdapter;
import com.quavolia.view.HackyViewPager;
import com.quavolia.view.MessageDialog;

import java.util.ArrayList;

public class ShowBigImgsActivity extends BaseFragmentActivity {

	HackyViewPager viewPager;
	ArrayList picList;
	PhotoPagerAdapter adapter;
	/**
	 * Index of the shown page, set by ShowBigImgsPageListener and adjusted by DeletePhotoListener;
	 * it starts at the first page.
	 */
	int currentIndex = 0;

	final void showDeleteConfirm() {
		MessageDialog dialog = new MessageDialog(this);
		dialog.setFooterText("确定删除当前照片？");
		dialog.setCancelButton("取消", null);
		dialog.setConfirmButton("确定", new DeletePhotoListener(this));
		dialog.show();
	}

	@Override
	protected void initViews() {
		viewPager = (HackyViewPager) findViewById(R.id.pager_show_photo);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void initData() {
		// Without this extra the pager gets no adapter and picList stays null, so finish returns
		// no result.
		if (getIntent().getExtras()
				.containsKey("PubPicInfoList")) {
			picList = (ArrayList) getIntent().getExtras().get(
					"PubPicInfoList");
			adapter = new PhotoPagerAdapter(this, picList);
			viewPager.setAdapter(adapter);
			setTitleText("1/" + picList.size());
		}
	}

	@Override
	protected void initListeners() {
		setRightButton("删除", new ConfirmDeleteListener(this));
		viewPager.setOnPageChangeListener(new ShowBigImgsPageListener(this));
	}

	@Override
	public void finish() {
		// This also runs for the finish called after the last photo is deleted. setResult must
		// come before super.finish for the caller to receive the list.
		if (picList != null) {
			setResult(RESULT_OK,
					new Intent().putExtra("PubPicInfoList",
							picList));
		}
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_photo);
	}
}
