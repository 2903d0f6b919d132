/*
 * File helpers for taking a name from a path, saving bitmaps, and measuring or emptying folders
 * recursively.
 */
package com.quavolia.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileUtils {
	/** The last path segment without its extension. */
	public static String getFileNameFromPath(String path) {
		String name = path.substring(path.lastIndexOf('/') + 1);
		int dot = name.lastIndexOf('.');
		// dot > 0 keeps names that only start with a dot: ".nomedia" stays whole, while
		// "a/b.c.jpg" gives "b.c".
		return dot > 0 ? name.substring(0, dot) : name;
	}

	public static void saveBitmap(String path, Bitmap bitmap, boolean overwrite, Bitmap.CompressFormat format) throws IOException {
		File file = new File(path);
		// An existing file is left as it is unless overwrite is true.
		if (file.exists() && !overwrite) {
			return;
		}
		file.getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(format, 90, out);
		} finally {
			out.close();
		}
	}

	private static long sizeOf(File file) {
		File[] files = file.listFiles();
		// listFiles is null for a plain file, so that file's own length counts.
		if (files == null) {
			return file.length();
		}
		long size = 0;
		for (File f : files) {
			size += sizeOf(f);
		}
		return size;
	}

	/** The size of a directory as "0.0K" or "1.5M". */
	public static String formatFileSize(String dirPath) {
		long size = sizeOf(new File(dirPath));
		// Sizes under 1 MiB are shown in K, larger ones in M: 1572864 bytes gives "1.5M", 512
		// bytes gives "0.5K".
		return size < 1024 * 1024 ? String.format("%.1fK", size / 1024f) : String.format("%.1fM", size / 1048576f);
	}

	public static void deleteDirContents(String dirPath) {
		File[] files = new File(dirPath).listFiles();
		if (files != null) {
			for (File f : files) {
				// Contents go first because File.delete removes only empty folders. The dirPath
				// folder itself stays.
				deleteDirContents(f.getPath());
				f.delete();
			}
		}
	}
}
