/*
 * Models one child entry of a server response map. parseList turns a list of such maps into
 * ChildInfo objects, and the map constructor also builds the nested PhotoInfo from the child's
 * "photoinfo" map. getValue supplies childName as the object's value through MapModel.
 */
package com.quavolia.model.logon.bean;

import com.quavolia.request.MapModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChildInfo extends MapModel {
    public String birthday;
    public String childName;
    public String classId;
    public String className;
    public String id;
    public String isBound;
    /**
     * Stays null when the child map has no "photoinfo" map, because PhotoInfo.parse returns null
     * then.
     */
    public PhotoInfo photo;
    public String schoolId;
    public String schoolName;

    @Override
    public String getValue() {
        return this.childName;
    }

    public ChildInfo() {
        this.id = "";
        this.childName = "";
        this.birthday = "";
        this.classId = "";
        this.className = "";
        this.isBound = "";
        this.schoolId = "";
        this.schoolName = "";
    }

    public ChildInfo(Map map) {
        this.id = "";
        this.childName = "";
        this.birthday = "";
        this.classId = "";
        this.className = "";
        this.isBound = "";
        this.schoolId = "";
        this.schoolName = "";
        this.id = getString("id", map);
        this.childName = getString("childname", map);
        this.birthday = getString("birth", map);
        this.classId = getString("class_id", map);
        this.className = getString("classname", map);
        this.isBound = getString("is_bound", map);
        this.schoolId = getString("school_id", map);
        this.schoolName = getString("schoolname", map);
        this.photo = PhotoInfo.parse("photoinfo", map);
    }

    /**
     * Returns null, not an empty list, when the key is missing or its list is empty. The body
     * casts each element to Map, and the loop's update clause adds the wrapped ChildInfo, so order
     * is kept: a list of two maps yields an ArrayList of two ChildInfo in the same order.
     */
    public static ArrayList parseList(String key, Map map) {
        ArrayList arraylist = null;
        List list = getList(key, map);
        if (list != null && list.size() > 0) {
            arraylist = new ArrayList();
            Map childMap;
            for (Iterator iterator = list.iterator(); iterator.hasNext(); arraylist.add(new ChildInfo(childMap))) {
                childMap = (Map) iterator.next();
            }

        }
        return arraylist;
    }
}
