/*
 * Photo data read from a server map. The first entry gives thumb and photoUrl, and every entry
 * becomes an Item in photoList.
 */
package com.quavolia.request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Photo extends MapModel {
	public String thumb = "";
	public String photoUrl = "";
	public ArrayList<Item> photoList;

	public Photo() {
	}

	/**
	 * An empty list gives an empty photoList, and thumb and photoUrl stay "".
	 */
	Photo(List list) {
		photoList = new ArrayList<Item>();
		for (Object object : list) {
			photoList.add(new Item((Map) object));
		}
		if (!list.isEmpty()) {
			thumb = getString("thumb", (Map) list.get(0));
			photoUrl = getString("photo", (Map) list.get(0));
		}
	}

	/**
	 * The key may hold either a list or a single map; a single map is wrapped as a one-element
	 * list. Returns null when the key holds neither.
	 */
	public static Photo getPhoto(String key, Map map) {
		List list = getList(key, map);
		if (list == null) {
			Map photo = getMap(key, map);
			if (photo == null) {
				return null;
			}
			list = Collections.singletonList(photo);
		}
		return new Photo(list);
	}

	/**
	 * Each element becomes its own Photo with a one-item photoList. Returns null when the key
	 * holds no list.
	 */
	public static ArrayList<Photo> parseList(String key, Map map) {
		List list = getList(key, map);
		if (list == null) {
			return null;
		}
		ArrayList<Photo> items = new ArrayList<Photo>();
		for (Object object : list) {
			items.add(new Photo(Collections.singletonList(object)));
		}
		return items;
	}
}
