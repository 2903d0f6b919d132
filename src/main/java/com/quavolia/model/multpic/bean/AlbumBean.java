/*
 * Holds one media-store bucket as an album: its display name, its id, a cover image path and the
 * number of images in it.
 */
package com.quavolia.model.multpic.bean;

public class AlbumBean {
	private String bucketName;
	/**
	 * Starts at 0. AlbumLoadTask adds 1 for each image row in the bucket.
	 */
	private int count;
	private String coverPath;
	/**
	 * AlbumLoadTask compares this id across cursor rows to find where one album ends.
	 * PhotoLoadTask uses it to query the album's images.
	 */
	private int bucketId;

	public String getBucketName() {
		return bucketName;
	}

	public void setBucketId(int bucketId) {
		this.bucketId = bucketId;
	}

	public void setBucketName(String bucketName) {
		this.bucketName = bucketName;
	}

	public String getCoverPath() {
		return coverPath;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setCoverPath(String coverPath) {
		this.coverPath = coverPath;
	}

	public int getBucketId() {
		return bucketId;
	}

	public int getCount() {
		return count;
	}
}
