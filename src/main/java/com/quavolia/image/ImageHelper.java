package com.quavolia.image;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

public class ImageHelper {
	public static void display(String url, ImageView view, ImageLoadingListener listener) {
		ImageLoader.display(url, view, listener);
	}
}
