/*
 * Holds a record's like total and its likers, read from the "liketotal" and "headimg" entries;
 * parse returns null when the key holds no map. addSelfLike appends the current user, with id and
 * thumb taken from the application's user info, and updates the total.
 */
package com.quavolia.model.growth.bean;

import android.text.TextUtils;

import com.quavolia.MaiyaApplication;
import com.quavolia.request.MapModel;

import java.util.ArrayList;
import java.util.Map;

/**
 * 赞
 */
public class LikeInfo extends MapModel {

  public String total = "";
  public ArrayList users;

  public LikeInfo() {

  }

  public LikeInfo(Map map) {
    total = getString("liketotal", map);
    users = LikeUser.parseList("headimg", map);
  }

  public static LikeInfo parse(String key, Map map) {
    Map tmpMap = getMap(key, map);
    if (tmpMap != null) {
      return new LikeInfo(tmpMap);
    } else
      return null;
  }

  /**
   * 将当前用户加入点赞列表
   */
  public void addSelfLike() {
    LikeUser user = new LikeUser();
    user.thumb = MaiyaApplication.getInstance().userInfo.photo.thumb;
    user.uid = MaiyaApplication.getInstance().userInfo.id;
    if (users == null) {
      users = new ArrayList();
    }
    users.add(user);
    // An empty total becomes the list size; otherwise the parsed number goes up by one, so "3"
    // becomes "4".
    total = (TextUtils.isEmpty(total) ? users.size() : Integer.parseInt(total) + 1) + "";
  }
}
