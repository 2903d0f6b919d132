/*
 * Diary entry read from a response map, holding text content, its add time and the photo items
 * parsed from the photos entry.
 */
package com.quavolia.model.banjiquan.data;

import com.quavolia.request.Item;
import com.quavolia.request.MapModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PhotoDiary extends MapModel {
    public String content = "";
    public String addTime = "";

    public ArrayList<Item> photos;

    public PhotoDiary() {
    }

    public PhotoDiary(Map itemMap) {
        content = getString("content", itemMap);
        addTime = getString("addtime", itemMap);

        photos = Item.parseList("photos", itemMap);

    }

    /**
     * Creates one diary for each map in the list under key. It returns null when that list is
     * missing or has no elements, so callers must handle null as well as non-empty lists.
     */
    public static ArrayList<PhotoDiary> parseList(String key, Map map) {
        List list = getList(key, map);
        if (list != null && list.size() > 0) {
            ArrayList<PhotoDiary> items = new ArrayList<PhotoDiary>();

            for (Object object : list) {
                items.add(new PhotoDiary((Map)object));
            }

            return items;
        } else {
            return null;
        }
    }

}
