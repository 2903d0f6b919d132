package com.quavolia.model.teacherbj.entity;

import com.quavolia.request.MapModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DateWeek extends MapModel {
    public String date = "";
    public String week = "";

    public DateWeek() {
    }

    public DateWeek(Map map) {
        date = getString("date", map);
        week = getString("week", map);
    }

    /**
     * Returns null when the list is absent or empty, so AttendancePage.dateInfo can be null.
     */
    public static ArrayList loadList(String key, Map map) {
        List list = getList(key, map);
        if (list == null || list.size() <= 0) {
            return null;
        }
        ArrayList array = new ArrayList();
        for (Object obj : list) {
            array.add(new DateWeek((Map) obj));
        }
        return array;
    }

    /**
     * Joins the two fields with one space, so date "A" and week "B" give "A B". A field left at
     * its default contributes "".
     */
    @Override
    public String getValue() {
        return date + " " + week;
    }
}
