package com.quavolia.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.quavolia.config.StoragePaths;

import java.io.File;
import java.io.IOException;

public class BitmapUtils {
	/** Decodes a local image, sampled down by powers of two to at most twice maxSide. */
	private static Bitmap decode(String path, int maxSide) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// This bounds-only pass fills outWidth and outHeight without allocating pixels.
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// The sample doubles while the halved side still reaches maxSide. For example, a 4000 px
		// side with maxSide 1000 gives sample 4, decoded at 1000 px; a 3000 px side gives sample
		// 2, decoded at 1500 px.
		while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	public static void loadThumbnail(ImageView view, String path) {
		view.setImageBitmap(decode(path, 200));
	}

	/** A JPEG copy in the cache directory, at most maxSide on its longer side; the source path if it cannot be decoded. */
	public static String compressImage(String srcPath, int maxSide) {
		Bitmap bitmap = decode(srcPath, maxSide);
		if (bitmap == null) {
			return srcPath;
		}
		// Only shrinks, never enlarges. For example, 1500 px with maxSide 1000 gives a scale of
		// 0.667.
		float scale = (float) maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight());
		if (scale < 1) {
			bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
		}
		try {
			// Each call creates a new uniquely named file in the cache directory; it is not
			// deleted here.
			File file = File.createTempFile("upload", ".jpg", new File(StoragePaths.CACHE_DIR));
			FileUtils.saveBitmap(file.getPath(), bitmap, true, Bitmap.CompressFormat.JPEG);
			return file.getPath();
		} catch (IOException e) {
			return srcPath;
		}
	}
}
