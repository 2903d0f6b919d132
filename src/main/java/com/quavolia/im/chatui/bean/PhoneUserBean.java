/*
 * Serializable user record, sent as an Intent extra to another screen.
 */
package com.quavolia.im.chatui.bean;

import java.io.Serializable;

public class PhoneUserBean implements Serializable {
	public String name;
	public String userId;
	public String extraInfo;
}
