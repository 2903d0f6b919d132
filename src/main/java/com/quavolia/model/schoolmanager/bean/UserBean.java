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

    public UserBean(Map paramMap) {
        this.userId = getString("id", paramMap);
        this.realName = getString("realname", paramMap);
    }

    public static ArrayList parseList(String paramString, Map paramMap) {
        List localList = MapModel.getList(paramString, paramMap);
        if ((localList != null) && (localList.size() > 0)) {
            ArrayList localArrayList = new ArrayList();
            Iterator localIterator = localList.iterator();
            while (localIterator.hasNext())
                localArrayList.add(new UserBean((Map) localIterator.next()));
            return localArrayList;
        }
        return null;
    }
}
