/*
 * Holds a child's photo and thumbnail strings, read from the "childphoto" and "childthumb" keys of
 * the nested map that parse finds under a given key.
 */
package com.quavolia.model.logon.bean;

import com.quavolia.request.MapModel;

import java.util.Map;

public class PhotoInfo extends MapModel {
    public String photo;
    public String thumbnail;

    public PhotoInfo() {
        this.photo = "";
        this.thumbnail = "";
    }

    public PhotoInfo(Map map) {
        this.photo = "";
        this.thumbnail = "";
        this.thumbnail = getString("childthumb", map);
        this.photo = getString("childphoto", map);
    }

    /**
     * Yields null when no map exists under key, which leaves ChildInfo.photo null.
     */
    public static PhotoInfo parse(String key, Map map) {
        PhotoInfo photoinfo = null;
        Map photoMap = getMap(key, map);
        if (photoMap != null) {
            photoinfo = new PhotoInfo(photoMap);
        }
        return photoinfo;
    }
}
