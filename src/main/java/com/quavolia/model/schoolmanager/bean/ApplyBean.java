/*
 * Holds one application record, with each field read by key from a map, and turns a list of such
 * maps into beans.
 */
package com.quavolia.model.schoolmanager.bean;

import android.text.TextUtils;

import com.quavolia.request.MapModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ApplyBean extends MapModel {
    public String addTime,applyId,childAge,childName,phone;

    public ApplyBean() {
    	this.applyId = "";
        this.phone = "";
        this.addTime = "";
        this.childAge = "";
        this.childName = "";
    }

	public ApplyBean(Map map) {
		this.applyId = getString("apply_id", map);
		this.phone = getString("phone", map);
		this.addTime = getString("addtime", map);
		this.childAge = getString("childage", map);
		// When "childage" yields an empty value, the age is read from the "chilage" key instead.
		if(TextUtils.isEmpty(this.childAge)){
			this.childAge = getString("chilage", map);
		}
		this.childName = getString("childname", map);
	}

    /**
     * Returns null, not an empty list, when the key holds no list or an empty one. Each element
     * must be a Map.
     */
    public static ArrayList parseList(String key, Map map) {
        List list = MapModel.getList(key, map);
        if ((list != null) && (list.size() > 0)) {
            ArrayList items = new ArrayList();
            Iterator iterator = list.iterator();
            while (iterator.hasNext())
                items.add(new ApplyBean((Map) iterator.next()));
            return items;
        }
        return null;
    }
}
