package com.quavolia.model.teacherbj.entity;

import com.quavolia.request.MapModel;

import java.util.ArrayList;
import java.util.Map;

public class AttendancePage extends MapModel {
    /**
     * These fields have no defaults, so they stay null after the no-argument constructor. data and
     * dateInfo are also null when their lists are missing or empty.
     */
    public String nowStatus;
    public String nowPageDate;
    public ArrayList data;
    public ArrayList dateInfo;

    public AttendancePage() {
    }

    public AttendancePage(Map map) {
        nowStatus = getString("nowstatus", map);
        nowPageDate = getString("nowpagedate", map);
        data = AttendanceItem.loadList("data", map);
        dateInfo = DateWeek.loadList("dateinfo", map);
    }

    /**
     * Returns null when the key holds no map, which AttendanceListCallback reports as a failure.
     */
    public static AttendancePage load(String key, Map map) {
        Map itemMap = getMap(key, map);
        if (itemMap != null) {
            return new AttendancePage(itemMap);
        }
        return null;
    }
}
