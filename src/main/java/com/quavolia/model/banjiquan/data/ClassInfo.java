/*
 * Class id and class name, read as strings from a response map.
 */
package com.quavolia.model.banjiquan.data;

import com.quavolia.request.MapModel;

import java.util.Map;

public class ClassInfo extends MapModel {
    public String classId = "";
    public String className="";

    public ClassInfo() {
    }

    public ClassInfo(Map map) {
        classId = this.getString("class_id", map);
        className=getString("classname",map);
    }


    /**
     * Returns null when key holds no nested map; otherwise it builds the class from that nested
     * map.
     */
    public static ClassInfo parseOne(String key, Map map){
        Map mapModel = getMap(key, map);
        if (mapModel != null) {
            return new ClassInfo(mapModel);
        }
        return null;
    }
}
