/*
 * Holds one growth record built from a response map, and is changed in place when the user
 * comments or likes. The constructor reads the text fields, photos, likes and comment summary,
 * splits the add time into date parts, flags records from today, and sets liked when the current
 * user is among the likers. addComment and setLiked keep the totals in step with their lists.
 */
package com.quavolia.model.growth.bean;

import android.text.TextUtils;

import com.quavolia.MaiyaApplication;
import com.quavolia.request.MapModel;
import com.quavolia.request.Photo;
import com.quavolia.util.DateUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 宝宝圈的一条记录
 */
public class GrowthRecord extends MapModel {

  public String id = "";
  public String content = "";
  public String roleName = "";
  public String addTime = "";
  /**
   * 记录添加时间是否为今天
   */
  public boolean isToday = false;
  public Photo photos;
  public String height = "";
  public String weight = "";
  public LikeInfo likeInfo;
  public boolean liked = false;

  public CommentSummary commentInfo;

  /**
   * 添加时间的年月日。<br>
   * 年在[0]<br>
   * 月在[1]<br>
   * 日在[2]
   */
  public int[] dateParts;

  public int[] ageParts;

  public GrowthRecord() {

  }

  public GrowthRecord(Map map) {
    id = getString("id", map);
    content = getString("content", map);
    roleName = getString("rolename", map);
    addTime = getString("addtime", map);
    photos = Photo.getPhoto("photoinfo", map);
    // The comparison with today uses the values exactly as DateUtils returns them, so it must run
    // before the month shift below.
    if (!TextUtils.isEmpty(addTime)) {
      dateParts = DateUtils.parseDate(addTime);
      int[] today = DateUtils.today();
      if (dateParts != null && dateParts.length == 3 && dateParts[0] == today[0]
          && dateParts[1] == today[1] && dateParts[2] == today[2]) {
        isToday = true;
      }
      // 比较完成后将月份加1
      if (dateParts != null) {
        // Any code that reads dateParts later sees the shifted month, not the value parseDate
        // returned.
        dateParts[1] = dateParts[1] + 1;
      }
    }

    height = getString("height", map);
    weight = getString("weight", map);
    likeInfo = LikeInfo.parse("likeinfo", map);
    // liked becomes true if any liker's uid equals the current user's id; the loop does not stop
    // early. The application's userInfo must be set whenever there are likers.
    if (likeInfo != null && likeInfo.users != null) {
      Iterator iterator = likeInfo.users.iterator();
      while (iterator.hasNext()) {
        LikeUser user = (LikeUser) iterator.next();
        if (user.uid.equals(MaiyaApplication.getInstance().userInfo.id)) {
          liked = true;
        }
      }
    }

    commentInfo = CommentSummary.parse("commentinfo", map);
  }

  public static ArrayList parseList(String key, Map map) {
    List tmpList = getList(key, map);
    if (tmpList != null && tmpList.size() > 0) {
      ArrayList list = new ArrayList();
      Iterator iterator = tmpList.iterator();
      while (iterator.hasNext()) {
        GrowthRecord item = new GrowthRecord((Map) iterator.next());
        list.add(item);
      }
      return list;
    } else
      return null;
  }

  /**
   * 宝宝圈详情评论列表新增一条评论
   */
  public void addComment(CommentItem item) {
    if (commentInfo == null)
      commentInfo = new CommentSummary();
    if (commentInfo.comments == null)
      commentInfo.comments = new ArrayList();
    commentInfo.comments.add(item);
    // An empty total becomes the list size; otherwise the total is the parsed number plus one. For
    // example, "7" becomes "8", and an empty total with a first comment becomes "1". A non-numeric
    // total throws NumberFormatException.
    commentInfo.total = (TextUtils.isEmpty(commentInfo.total) ? commentInfo.comments.size() : Integer.parseInt(commentInfo.total) + 1) + "";
  }

  /**
   * 宝宝圈详情点赞列表新增一个点赞
   */
  public void setLiked(boolean liked) {
    this.liked = liked;
    // Passing false only clears the flag: the user stays in likeInfo and the total is unchanged.
    // Each call with true appends another entry.
    if (liked) {
      if (likeInfo == null) {
        likeInfo = new LikeInfo();
      }
      likeInfo.addSelfLike();
    }
  }

}
