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

	public ApplyBean(Map paramMap) {
		this.applyId = getString("apply_id", paramMap);
		this.phone = getString("phone", paramMap);
		this.addTime = getString("addtime", paramMap);
		this.childAge = getString("childage", paramMap);
		if(TextUtils.isEmpty(this.childAge)){
			this.childAge = getString("chilage", paramMap);
		}
		this.childName = getString("childname", paramMap);
	}

    public static ArrayList parseList(String paramString, Map paramMap) {
        List localList = MapModel.getList(paramString, paramMap);
        if ((localList != null) && (localList.size() > 0)) {
            ArrayList localArrayList = new ArrayList();
            Iterator localIterator = localList.iterator();
            while (localIterator.hasNext())
                localArrayList.add(new ApplyBean((Map) localIterator.next()));
            return localArrayList;
        }
        return null;
    }
}
