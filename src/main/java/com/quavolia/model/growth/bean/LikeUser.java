/*
 * Holds one liker's uid and thumb from a map. parseList converts a list of maps under a key in
 * order, and returns null when the list is missing or empty, so LikeInfo.users can be null.
 */
package com.quavolia.model.growth.bean;

import com.quavolia.request.MapModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 谁赞过这个记录
 */
public class LikeUser extends MapModel {
	public String uid = "";
	public String thumb = "";

	public LikeUser() {

	}

	public LikeUser(Map map) {
		uid = getString("uid", map);
		thumb = getString("thumb", map);
	}

	public static ArrayList parseList(String key, Map map) {
		List tmpList = getList(key, map);
		if (tmpList != null && tmpList.size() > 0) {
			ArrayList list = new ArrayList();
			Iterator iterator = tmpList.iterator();
			while (iterator.hasNext()) {
				LikeUser item = new LikeUser((Map) iterator.next());
				list.add(item);
			}
			return list;
		} else
			return null;
	}

}
