/*
 * Builds attendance rows from a decoded response map, each holding a child's id, name, thumb and
 * arrival flag. loadList turns the list under a key into AttendanceItem objects, and the add and
 * update requests later read childId and isArrive back out of them.
 */
package com.quavolia.model.teacherbj.entity;

import com.quavolia.request.MapModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AttendanceItem extends MapModel {
    public String childId = "";
    public String isArrive = "";
    public String childName = "";
    public String thumb = "";

    public AttendanceItem() {
    }

    public AttendanceItem(Map map) {
        childId = getString("child_id", map);
        isArrive = getString("is_arrive", map);
        childName = getString("childname", map);
        thumb = getString("thumb", map);
    }

    /**
     * Returns null, not an empty list, when the key holds no list or an empty one. Each element
     * must be a Map, or the cast throws.
     */
    public static ArrayList loadList(String key, Map map) {
        List list = getList(key, map);
        if (list == null || list.size() <= 0) {
            return null;
        }
        ArrayList array = new ArrayList();
        for (Object obj : list) {
            array.add(new AttendanceItem((Map) obj));
        }
        return array;
    }
}
