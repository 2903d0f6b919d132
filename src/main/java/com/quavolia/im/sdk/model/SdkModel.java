/*
 * Holds the current IM account's user name and password, each set through its own setter.
 */
package com.quavolia.im.sdk.model;

/**
 * IM相关的设置：当前IM账号
 */
public abstract class SdkModel {
	protected String userName;
	protected String password;

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
