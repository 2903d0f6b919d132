/*
 * Holds a record's comment total and comment list read from a nested map. parse returns null when
 * the key holds no map, and comments stays null when the list is missing or empty.
 */
package com.quavolia.model.growth.bean;

import com.quavolia.request.MapModel;

import java.util.ArrayList;
import java.util.Map;

/**
 * 宝宝圈内评论模型
 */
public class CommentSummary extends MapModel {
	public String total = "";
	public ArrayList<CommentItem> comments;

	public CommentSummary() {

	}

	public CommentSummary(Map map) {
		total = getString("commenttotal", map);
		comments = CommentItem.parseList("commentdata", map);
	}

	public static CommentSummary parse(String key, Map map) {
		Map tmpMap = getMap(key, map);
		if (tmpMap != null) {
			return new CommentSummary(tmpMap);
		} else
			return null;
	}
}
