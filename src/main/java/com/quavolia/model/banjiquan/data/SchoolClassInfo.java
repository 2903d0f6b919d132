/*
 * Pairs a school with a class, each parsed from its own nested map (school and class) inside the
 * given map.
 */
package com.quavolia.model.banjiquan.data;

import com.quavolia.model.find.data.School;
import com.quavolia.request.MapModel;

import java.util.Map;

public class SchoolClassInfo extends MapModel {

    /**
     * school	 学校
     class                '班级',
     *
     * */
    public School school;
    public ClassInfo classInfo;

    public SchoolClassInfo() {
    }

    public SchoolClassInfo(Map mapitem) {
        school=School.parseSchool("school",mapitem);
        classInfo=ClassInfo.parseOne("class",mapitem);
    }
    /**
     * Returns null when key holds no nested map. classInfo can also be null when the nested class
     * entry is absent.
     */
    public static SchoolClassInfo parseOne(String key, Map map){
        Map mapModel = getMap(key, map);
        if (mapModel != null) {
            return new SchoolClassInfo(mapModel);
        }
        return null;
    }
}
