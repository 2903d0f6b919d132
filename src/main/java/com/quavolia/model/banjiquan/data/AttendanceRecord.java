/*
 * Attendance entry read from a response map, holding the attendance time and an arrival flag as
 * strings that default to empty.
 */
package com.quavolia.model.banjiquan.data;

import com.quavolia.request.MapModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AttendanceRecord extends MapModel {
    public String attendanceTime="";
    public String isArrive="";

    public AttendanceRecord() {
    }

    public AttendanceRecord(Map mapItem) {
        attendanceTime = getString("attendancetime", mapItem);
        isArrive=getString("is_arrive",mapItem);
    }

    /**
     * Builds one record for each map in the list under key. It returns null, not an empty list,
     * when that list is missing or empty, so callers must check for null.
     */
    public static ArrayList<AttendanceRecord> parseList(String key, Map itemMap) {
        List list = getList(key, itemMap);
        if (list != null && list.size() > 0) {
            ArrayList<AttendanceRecord> items = new ArrayList<AttendanceRecord>();

            for (Object object : list) {
                items.add(new AttendanceRecord((Map) object));
            }

            return items;
        } else {
            return null;
        }
    }
}
