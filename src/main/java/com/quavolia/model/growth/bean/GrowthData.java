/*
 * Holds one set of growth data: the child read from "childdata" and the records from "data", each
 * null when missing or empty. parse returns null when the key holds no map.
 */
package com.quavolia.model.growth.bean;

import com.quavolia.request.MapModel;

import java.util.ArrayList;
import java.util.Map;

/**
 * 宝宝圈的数据结构
 */
public class GrowthData extends MapModel {
	public ChildInfo child;
	public ArrayList records;

	public GrowthData() {

	}

	public GrowthData(Map map) {
		child = ChildInfo.parse("childdata", map);
		records = GrowthRecord.parseList("data", map);
	}

	public static GrowthData parse(String key, Map map) {
		Map tmpMap = getMap(key, map);
		if (tmpMap != null) {
			return new GrowthData(tmpMap);
		} else
			return null;
	}
}
