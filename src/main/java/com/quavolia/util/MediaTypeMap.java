package com.quavolia.util;

import java.util.Arrays;
import java.util.List;

public class MediaTypeMap {
	private static final List<String> PHOTO_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");

	/** "photo" for an image file extension, else null. */
	public static String getMediaType(String fileExtension) {
		return PHOTO_EXTENSIONS.contains(fileExtension.toLowerCase()) ? "photo" : null;
	}
}
