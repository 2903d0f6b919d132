/*
 * Chat user holding a public nickname and a username that only its setter writes.
 */
package com.quavolia.im.chatui.domain;

public class User {
	public String nickName;
	private String username;

	public void setUsername(String username) {
		this.username = username;
	}
}
