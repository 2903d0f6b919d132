package com.quavolia.constant;

public class StoragePaths {
	public static final String CACHE_DIR = com.quavolia.config.StoragePaths.CACHE_DIR;
}
