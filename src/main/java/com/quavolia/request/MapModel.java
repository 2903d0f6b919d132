/*
 * Base for models read from response maps whose values are StringValue. Static getters return a
 * key's value as a string, a nested map or a list.
 */
package com.quavolia.request;

import com.library.http.client.api.data.StringValue;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MapModel implements Serializable {

	public static String getString(String key, Map map) {
		StringValue value = (StringValue) map.get(key);
		// A missing key gives "" here, but null from getMap and getList.
		return value == null ? "" : value.getValue();
	}

	public static Map getMap(String key, Map map) {
		StringValue value = (StringValue) map.get(key);
		return value == null ? null : value.getMap();
	}

	public static List getList(String key, Map map) {
		StringValue value = (StringValue) map.get(key);
		return value == null ? null : value.getList();
	}

	public String getValue() {
		return "";
	}
}
