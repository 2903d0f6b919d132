/*
 * Holds the two background picture fields of a server response: parse finds the nested map under a
 * key and builds the object from its "backgroundpicthumb" and "backgroundpic" entries.
 */
package com.quavolia.model.logon.bean;

import com.quavolia.request.MapModel;

import java.util.Map;

public class BackgroundInfo extends MapModel {
    public String backgroundThumb = "";
    public String background = "";

    public BackgroundInfo() {
    }

    public BackgroundInfo(Map map) {
        this.backgroundThumb = getString("backgroundpicthumb", map);
        this.background = getString("backgroundpic", map);
    }

    /**
     * Returns null, not an empty object, when getMap finds no map under key.
     */
    public static BackgroundInfo parse(String key, Map map) {
        BackgroundInfo backgroundinfo = null;
        Map backgroundMap = getMap(key, map);
        if (backgroundMap != null) {
            backgroundinfo = new BackgroundInfo(backgroundMap);
        }
        return backgroundinfo;
    }
}
