/*
 * Models a school entry with its id, its name and the classes nested under its own "classinfo"
 * list. parseList builds the schools from a list of maps, and each constructor in turn calls
 * ClassInfo.parseList.
 */
package com.quavolia.model.logon.bean;

import com.quavolia.request.MapModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SchoolInfo extends MapModel {
    /**
     * Null when the school map has no non-empty "classinfo" list.
     */
    public ArrayList classes;
    public String id;
    public String name;

    @Override
    public String getValue() {
        return this.name;
    }

    public SchoolInfo() {
        this.id = "";
        this.name = "";
    }

    public SchoolInfo(Map map) {
        this.id = "";
        this.name = "";
        this.id = getString("id", map);
        this.name = getString("name", map);
        this.classes = ClassInfo.parseList("classinfo", map);
    }

    /**
     * Returns null for a missing or empty list, otherwise one SchoolInfo per element in order.
     */
    public static ArrayList parseList(String key, Map map) {
        ArrayList arraylist = null;
        List list = getList(key, map);
        if (list != null && list.size() > 0) {
            arraylist = new ArrayList();
            Map schoolMap;
            for (Iterator iterator = list.iterator(); iterator.hasNext(); arraylist.add(new SchoolInfo(schoolMap))) {
                schoolMap = (Map) iterator.next();
            }

        }
        return arraylist;
    }
}
