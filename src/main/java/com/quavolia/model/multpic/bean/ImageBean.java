/*
 * Holds one image's file path, date taken and size. It is Serializable so it can travel in Intent
 * extras, alone or inside the selection HashMap.
 */
package com.quavolia.model.multpic.bean;

import java.io.Serializable;

public class ImageBean implements Serializable{
	private String path;

	private Long dateTaken;

	private Integer size;

	public String getPath() {
		return path;
	}

	public void setSize(Integer size) {
		this.size = size;
	}

	public void setDateTaken(Long dateTaken) {
		this.dateTaken = dateTaken;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
