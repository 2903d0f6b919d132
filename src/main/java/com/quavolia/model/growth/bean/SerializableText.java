/*
 * Wraps one string in a Serializable object, so text can go where a Serializable is required.
 */
package com.quavolia.model.growth.bean;

import java.io.Serializable;

public class SerializableText implements Serializable {

	public String text = "";
}
