/*
 * Configures universal-image-loader with memory and disk caching, with an unbounded disk cache in
 * the app cache folder, and offers static display calls on its singleton.
 */
package com.quavolia.image;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.quavolia.config.StoragePaths;

import java.io.File;

/** Static wrapper over universal-image-loader; init(Context) must run once, in Application.onCreate. */
public class ImageLoader {
	/**
	 * Shared defaults set by init. The placeholder overload copies them, so init must run first.
	 */
	private static DisplayImageOptions options;

	public static void init(Context context) {
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).build();
		// Reading StoragePaths.CACHE_DIR loads that class, whose static block creates the folder
		// before the cache uses it.
		loader().init(new ImageLoaderConfiguration.Builder(context)
				.discCache(new UnlimitedDiscCache(new File(StoragePaths.CACHE_DIR)))
				.defaultDisplayImageOptions(options).build());
	}

	private static com.nostra13.universalimageloader.core.ImageLoader loader() {
		return com.nostra13.universalimageloader.core.ImageLoader.getInstance();
	}

	public static void display(String url, ImageView view) {
		loader().displayImage(url, view);
	}

	/** defaultResId shows while loading, for an empty url and on failure. */
	public static void display(String url, ImageView view, int defaultResId) {
		// cloneFrom keeps the caching flags and sets only the three placeholders on a copy,
		// leaving the shared defaults unchanged.
		loader().displayImage(url, view, new DisplayImageOptions.Builder().cloneFrom(options).showImageOnLoading(defaultResId)
				.showImageForEmptyUri(defaultResId).showImageOnFail(defaultResId).build());
	}

	public static void display(String url, ImageView view, ImageLoadingListener listener) {
		loader().displayImage(url, view, listener);
	}
}
