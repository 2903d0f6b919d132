/*
 * Holds one child's data read from a response map. The constructor copies the child id, birth and
 * thumb entries, and parse returns null when the key holds no nested map. name and extra are not
 * read from the map and stay empty unless set.
 */
package com.quavolia.model.growth.bean;

import com.quavolia.request.MapModel;

import java.util.Map;

/**
 * 孩子的模型
 */
public class ChildInfo extends MapModel {

  public String childId = "";
  public String birth = "";
  public String thumb = "";
  public String name = "";

  /**
   * 须手动填充
   */
  public String extra = "";

  public ChildInfo() {

  }

  public ChildInfo(Map map) {
    childId = getString("child_id", map);
    birth = getString("birth", map);
    thumb = getString("thumb", map);
  }

  public static ChildInfo parse(String key, Map map) {
    Map tmpMap = getMap(key, map);
    if (tmpMap != null) {
      return new ChildInfo(tmpMap);
    } else {
      return null;
    }
  }
}
