package com.quavolia.model.teacherbj.entity;

import com.quavolia.request.MapModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChildBinding extends MapModel{
  public String recordId = "";
  public String userId = "";
  public String status = "";
  public String addTime = "";
  public String className = "";
  public String relative = "";
  public String childName = "";
  public String childId = "";
  public String thumb = "";
  /**
   * The map constructor never sets classId, so it stays "" unless a caller assigns it before
   * ChildBoundRequest sends it as class_id.
   */
  public String classId = "";
  public ChildBinding(){}
  /**
   * recordId comes from the "id" key and userId from "uid", and ChildBoundRequest sends them back
   * under those same two names.
   */
  public ChildBinding(Map map){
    recordId = getString("id", map);
    status = getString("status", map);
    addTime = getString("addtime", map);
    className = getString("classname", map);
    relative = getString("relative", map);
    childName = getString("childname", map);
    childId = getString("child_id", map);
    thumb = getString("thumb", map);
    userId = getString("uid", map);
  }
  /**
   * Returns null for a missing or empty list. Each element must be a Map, or the cast throws.
   */
  public static ArrayList loadList(String key, Map map){
    List list = getList(key, map);
    if(list == null || list.size() <= 0){
      return null;
    }
    ArrayList array = new ArrayList();
    for(Object obj : list){
      array.add(new ChildBinding((Map)obj));
    }
    return array;
  }
}
