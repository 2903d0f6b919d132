package com.quavolia.model.find.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.c.a.b.a.a_2;
import com.c.a.b.a.d_2;
import com.quavolia.MaiyaApplication;
import com.quavolia.util.ScaleUtils;

class GalleryImageListener implements d_2 {
	final GalleryAdapter adapter;

	GalleryImageListener(GalleryAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void a(String imageUri, View view) {

	}

	@Override
	public void a(String imageUri, View view, a_2 failReason) {

	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		// fit the view's height to the screen width
		float height = ScaleUtils.scaleHeight(loadedImage.getWidth(), loadedImage.getHeight(),
				MaiyaApplication.getInstance().screenWidth);
		view.getLayoutParams().height = (int) height;
		((ImageView) view).setImageBitmap(loadedImage);

	}

	@Override
	public void b(String imageUri, View view) {

	}
}
