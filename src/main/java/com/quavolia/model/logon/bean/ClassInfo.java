/*
 * Models one class entry of a server response map, with id, grade and name. parseList builds these
 * from the list stored under a key, and getValue returns the name.
 */
package com.quavolia.model.logon.bean;

import com.quavolia.request.MapModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ClassInfo extends MapModel {
    public String grade;
    public String id;
    public String name;

    @Override
    public String getValue() {
        return this.name;
    }

    public ClassInfo() {
        this.id = "";
        this.grade = "";
        this.name = "";
    }

    public ClassInfo(Map map) {
        this.id = "";
        this.grade = "";
        this.name = "";
        this.id = getString("id", map);
        this.grade = getString("grade", map);
        this.name = getString("name", map);
    }

    /**
     * Returns null for a missing or empty list; otherwise it builds one ClassInfo per element in
     * list order, casting each element to Map.
     */
    public static ArrayList parseList(String key, Map map) {
        ArrayList arraylist = null;
        List list = getList(key, map);
        if (list != null && list.size() > 0) {
            arraylist = new ArrayList();
            Map classMap;
            for (Iterator iterator = list.iterator(); iterator.hasNext(); arraylist.add(new ClassInfo(classMap))) {
                classMap = (Map) iterator.next();
            }

        }
        return arraylist;
    }
}
