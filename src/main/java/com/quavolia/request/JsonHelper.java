/*
 * Static shortcuts over JSONObject's opt getters: a missing key gives an empty string or null.
 */
package com.quavolia.request;

import org.json.JSONObject;

public class JsonHelper {

	public static String getString(String key, JSONObject json) {
		return json.optString(key);
	}

	public static JSONObject getJSONObject(String key, JSONObject json) {
		return json.optJSONObject(key);
	}
}
