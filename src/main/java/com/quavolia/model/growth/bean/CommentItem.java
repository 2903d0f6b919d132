/*
 * Holds one comment read from a response map, copying its uid, thumb, comment time, content and
 * relation entries. parseList turns a list of maps under a key into CommentItem objects in the
 * same order.
 */
package com.quavolia.model.growth.bean;

import com.quavolia.request.MapModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 宝宝圈更多评论实体
 */
public class CommentItem extends MapModel {

  public String uid = "";
  /**
   * 头像
   */
  public String thumb = "";
  public String commentTime = "";
  public String content = "";
  /**
   * 与被评论人的关系
   */
  public String relative = "";

  public CommentItem() {

  }

  public CommentItem(Map map) {
    uid = getString("uid", map);
    thumb = getString("thumb", map);
    commentTime = getString("commenttime", map);
    content = getString("content", map);
    relative = getString("relative", map);
  }

  public static ArrayList parseList(String key, Map map) {
    List tmpList = getList(key, map);
    // A missing or empty list gives null rather than an empty list, so callers must check for
    // null. Each element must be a Map or the cast throws.
    if (tmpList != null && tmpList.size() > 0) {
      ArrayList list = new ArrayList();
      Iterator iterator = tmpList.iterator();
      while (iterator.hasNext()) {
        CommentItem item = new CommentItem((Map) iterator.next());
        list.add(item);
      }
      return list;
    } else
      return null;
  }
}
