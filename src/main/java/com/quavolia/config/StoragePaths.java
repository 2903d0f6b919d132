/*
 * Builds the cache and download folder paths under external storage and creates both folders once,
 * when the class first loads.
 */
package com.quavolia.config;

import android.os.Environment;

import java.io.File;

public class StoragePaths {
	private static final String ROOT = Environment.getExternalStorageDirectory() + File.separator + "Quavolia";
	public static final String CACHE_DIR = ROOT + File.separator + "cache";
	public static final String DOWNLOAD_DIR = ROOT + File.separator + "download";

	static {
		new File(CACHE_DIR).mkdirs();
		new File(DOWNLOAD_DIR).mkdirs();
	}
}
