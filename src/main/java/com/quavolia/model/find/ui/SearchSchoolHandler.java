/*
 * Applies school search results to the search screen on the main thread, hiding loading first for
 * every message. Code 110 puts a result list in the list view, 111 shows an error text and 112
 * reports no match. Code 114 stores region results and opens them in the fourth-tab popup, while
 * 115 stores keyword results and opens them under the search box.
 */
package com.quavolia.model.find.ui;

import android.os.Handler;
import android.os.Message;

import com.quavolia.model.find.adapter.SchoolListAdapter;
import com.quavolia.model.find.data.School;

import java.util.ArrayList;

/**
 * 找学校主页面的异步任务完成handler
 */
class SearchSchoolHandler extends Handler {

  final SearchNearSchoolActivity activity;

  SearchSchoolHandler(SearchNearSchoolActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    activity.hideLoading();
    switch (msg.what) {
    case 110:
      // 请求成功
      if (msg.obj != null) {
        ArrayList list = (ArrayList) msg.obj;
        SchoolListAdapter adapter = new SchoolListAdapter(activity, list);
        activity.listView.setAdapter(adapter);
      }
      break;
    case 111:
      // 请求错误
      if (msg.obj != null) {
        String message = (String) msg.obj;
        activity.showToast(message);
      }
      break;
    case 112:
      activity.showToast("不好意思，没有查询到学校记录");
      break;
    case 114:
      if (msg.obj != null) {
        ArrayList<School> list = (ArrayList<School>) msg.obj;
        if (activity.regionSchools == null) {
          activity.regionSchools = new ArrayList<School>();
        }
        // The list is cleared and refilled rather than replaced, so the activity keeps one
        // regionSchools object. fourthItems is rebuilt from it before the popup is shown.
        activity.regionSchools.clear();
        activity.regionSchools.addAll(list);
        activity.fourthItems.clear();
        activity.fourthItems.addAll(activity.regionSchools);
        activity.fourthAdapter.show(activity.tabFour, activity.fourthSelection);
      }
      break;
    case 115:
      if (msg.obj != null) {
        ArrayList<School> list = (ArrayList<School>) msg.obj;
        if (activity.keywordSchools == null) {
          activity.keywordSchools = new ArrayList<School>();
        }
        activity.keywordSchools.clear();
        activity.keywordSchools.addAll(list);
        activity.fourthItems.clear();
        activity.fourthItems.addAll(activity.keywordSchools);
        activity.fourthAdapter.show(activity.searchEdit, activity.fourthSelection);
      } else {
        // A null result drops the earlier keyword results, but fourthItems keeps its previous
        // contents.
        activity.keywordSchools = null;
      }
      break;
    }
  }

}
