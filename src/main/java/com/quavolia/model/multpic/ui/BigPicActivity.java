/*
 * Full-screen view of one photo. It reads the ImageBean that OpenPreviewListener puts under
 * "ImageDetailBean" and shows its file in a zoomable PhotoView.
 */
package com.quavolia.model.multpic.ui;

import android.os.Bundle;

import com.quavolia.R;
import com.quavolia.image.ImageLoader;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.multpic.bean.ImageBean;
import com.quavolia.view.photoview.PhotoView;

public class BigPicActivity extends BaseFragmentActivity {

	@Override
	protected void initViews() {
	}

	@Override
	protected void initData() {
		setTitleText("图片详情");
		// getExtras() is expected to be non-null, and the extra is expected to be an ImageBean.
		// initData also relies on the layout from onCreate already being set.
		ImageBean imageBean = (ImageBean) getIntent().getExtras()
				.get("ImageDetailBean");
		PhotoView photoView = (PhotoView) findViewById(R.id.methodsPeopleImage);
		ImageLoader.display("file://" + imageBean.getPath(), photoView);
	}

	@Override
	protected void initListeners() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_photo);
	}
}
