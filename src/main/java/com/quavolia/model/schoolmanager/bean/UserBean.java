/*
 * Holds a user's id and real name read from a map, plus a selected flag, and converts a list of
 * maps into beans.
 */
package com.quavolia.model.schoolmanager.bean;

import com.quavolia.request.MapModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UserBean extends MapModel {
    public String realName,userId;
    public boolean selected;

    public UserBean() {
    	this.userId = "";
        this.realName = "";
        this.selected = false;
    }

    /**
     * Beans built from a map keep selected at false, Java's default.
     */
    public UserBean(Map map) {
        this.userId = getString("id", map);
        this.realName = getString("realname", map);
    }

    /**
     * Returns null for a missing or empty list, never an empty list.
     */
    public static ArrayList parseList(String key, Map map) {
        List list = MapModel.getList(key, map);
        if ((list != null) && (list.size() > 0)) {
            ArrayList items = new ArrayList();
            Iterator iterator = list.iterator();
            while (iterator.hasNext())
                items.add(new UserBean((Map) iterator.next()));
            return items;
        }
        return null;
    }
}
