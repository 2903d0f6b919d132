/*
 * Reads an image entry from a parsed response map, keeping its photo key or, when that is empty,
 * its thumb key.
 */
package com.quavolia.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Item extends MapModel {
	public String key = "";

	public Item(Map map) {
		key = getString("photo", map);
		if (TextUtils.isEmpty(key)) {
			key = getString("thumb", map);
		}
	}

	/**
	 * Returns null, not an empty list, when the list is missing or empty.
	 */
	public static ArrayList<Item> parseList(String key, Map map) {
		List list = getList(key, map);
		if (list == null || list.isEmpty()) {
			return null;
		}
		ArrayList<Item> items = new ArrayList<Item>();
		for (Object object : list) {
			items.add(new Item((Map) object));
		}
		return items;
	}
}
