package com.quavolia.storage;

public class StoragePaths {
	public static final String DOWNLOAD_DIR = com.quavolia.config.StoragePaths.DOWNLOAD_DIR;
}
