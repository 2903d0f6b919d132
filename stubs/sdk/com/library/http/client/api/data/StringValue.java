// Stand-in for the app's in-house HTTP library (not published): one value of a parsed JSON answer.
package com.library.http.client.api.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class StringValue {
	private final Object value;

	public StringValue(Object value) {
		this.value = value;
	}

	public String getValue() {
		return value == JSONObject.NULL ? "" : value.toString();
	}

	public Map getMap() {
		return value instanceof JSONObject ? toMap((JSONObject) value) : null;
	}

	public List getList() {
		if (!(value instanceof JSONArray)) {
			return null;
		}
		JSONArray array = (JSONArray) value;
		List list = new ArrayList();
		for (int i = 0; i < array.length(); i++) {
			StringValue item = new StringValue(array.opt(i));
			list.add(item.value instanceof JSONObject ? item.getMap() : item.getValue());
		}
		return list;
	}

	public static Map toMap(JSONObject json) {
		Map map = new LinkedHashMap();
		for (Iterator keys = json.keys(); keys.hasNext();) {
			String key = (String) keys.next();
			map.put(key, new StringValue(json.opt(key)));
		}
		return map;
	}
}
