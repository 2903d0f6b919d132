/*
 * Maps one leave-request JSON object onto public string fields and parses a whole array of them
 * from a response.
 */
package com.quavolia.request;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LeaveRecord {
	public String childName;
	public String addTime;
	public String type;
	public String causation;
	public String startTime;
	public String endTime;
	public String parentName;
	public String note;

	public LeaveRecord(JSONObject json) {
		// optString gives an empty string for a missing key, so absent fields become "".
		childName = json.optString("childname");
		addTime = json.optString("addtime");
		type = json.optString("type");
		causation = json.optString("causation");
		startTime = json.optString("starttime");
		endTime = json.optString("endtime");
		parentName = json.optString("parentname");
		note = json.optString("note");
	}

	public static ArrayList<LeaveRecord> parseList(String key, JSONObject json) {
		// A null response, a missing key or an empty array all give null instead of an empty list.
		JSONArray array = json == null ? null : json.optJSONArray(key);
		if (array == null || array.length() == 0) {
			return null;
		}
		ArrayList<LeaveRecord> list = new ArrayList<LeaveRecord>();
		for (int i = 0; i < array.length(); i++) {
			list.add(new LeaveRecord(array.optJSONObject(i)));
		}
		return list;
	}
}
