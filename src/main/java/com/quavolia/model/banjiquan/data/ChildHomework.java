/*
 * Child entry attached to homework, holding the child's id, name and photo and the homework id,
 * all read as strings from a response map.
 */
package com.quavolia.model.banjiquan.data;

import com.quavolia.request.MapModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChildHomework extends MapModel {

    /**
     child_id 孩子ID
     childname 孩子姓名
     photo 孩子头像
     *
     * */
    public String childId = "";
    public String childName = "";
    public String photo="";
    public String homeworkId="";

    public ChildHomework(){
    }

    public ChildHomework(Map mapitem){
        childId = getString("child_id",mapitem);
        // Read from homework_id, a key the note above does not list.
        homeworkId=getString("homework_id",mapitem);
        childName = getString("childname",mapitem);
        photo=getString("photo",mapitem);
    }

    /**
     * Turns each element of the list under key into an entry, and each element must be a map. A
     * missing or empty list yields null rather than an empty list.
     */
    public static ArrayList<ChildHomework> parseList(String key, Map itemMap){
        List list = getList(key, itemMap);
        if (list != null && list.size() > 0) {
            ArrayList<ChildHomework> items = new ArrayList<ChildHomework>();

            for (Object object : list) {
                items.add(new ChildHomework((Map) object));
            }

            return items;
        } else {
            return null;
        }

    }
}
