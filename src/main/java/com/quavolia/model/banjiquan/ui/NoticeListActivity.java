package com.quavolia.model.banjiquan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.quavolia.MaiyaApplication;
import com.quavolia.R;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.banjiquan.adapter.NoticeAdapter;
import com.quavolia.model.banjiquan.request.GetArticleInfo;
import com.quavolia.model.receiver.IdJoiner;
import com.quavolia.request.Counter;
import com.quavolia.view.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

public class NoticeListActivity extends BaseFragmentActivity {


  PullToRefreshListView listView;

  Counter loadState;

  Counter pageState;

  NoticeAdapter adapter;

  ArrayList items;

  /**
   * Type codes, as the titles show: 5 school notice, 6 class notice, 7 homework, 9 food, 8 lesson,
   * 11 school dynamics, 12 school activity.
   */
  String type;
   
  private Handler handler = new NoticeListHandler(this);

  private View.OnClickListener clickListener = new NoticeListClickListener(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_baobanjiquan_articles);
  }

  @Override
  protected void initViews() {
    listView = (PullToRefreshListView) findViewById(R.id.ptr_listview);
  }

  @Override
  protected void initData() {
    type = getIntent().getStringExtra("type");

    // School-wide types (5, 11, 12) offer publishing to role type 1. Class types (6, 7, 9, 8)
    // offer it to role type 2.
    if ("5".equals(type)) {
      setTitleText( "园区通知");
      if (getRoleType() == 1) {
        setRightButton( "发通知", clickListener);
      }
      setPageName( "0004_schoolnotice");
    } else if ("6".equals(type)) {
      setTitleText( "班级通知");
      if (getRoleType() == 2) {
        setRightButton( "发通知", clickListener);
      }
      setPageName( "0003_noticelist");

      // Only class types store false under the key joined from the type and the child's class id.
      MaiyaApplication.getInstance().putBoolean(IdJoiner.join(type, getChildClassId() ), false);
    } else if ("7".equals(type)) {
      setTitleText( "作业");
      if (getRoleType() == 2) {
        setRightButton( "发作业", clickListener);
      }
      setPageName( "0003_homework");

      MaiyaApplication.getInstance().putBoolean(IdJoiner.join(type, getChildClassId() ), false);
    } else if ("9".equals(type)) {
      setTitleText( "食谱");
      if (getRoleType() == 2) {
        setRightButton( "发食谱", clickListener);
      }

      setPageName( "0003_food");

      MaiyaApplication.getInstance().putBoolean(IdJoiner.join(type, getChildClassId() ), false);
    } else if ("8".equals(type)) {
      setTitleText( "课程表");
      if (getRoleType() == 2) {
        setRightButton( "发课程表", clickListener);
      }

      MaiyaApplication.getInstance().putBoolean(IdJoiner.join(type, getChildClassId() ), false);
      
      setPageName( "0003_lesson");
    }
    else if ("11".equals(type)) {
      setTitleText( "园区动态");
      if (getRoleType() == 1) {
        setRightButton( "发动态", clickListener);
      }
      setPageName( "0007_dynamic");
     } else if ("12".equals(type)) {
      setTitleText( "园区活动");
      if (getRoleType() == 1) {
        setRightButton( "发活动", clickListener);
      }
      setPageName( "0007_activity");
     }

    items = new ArrayList();
    adapter = new NoticeAdapter(this, items, type);
    pageState = new Counter();
    listView.setLoadMoreEnabled( true);

    ListView lv = listView.getRefreshableView();
    lv.setAdapter(adapter);
    lv.setDividerHeight(0);
    lv.setSelector(R.color.transparent);
    listView.doPullRefreshing( true, 200L);
  }

  /**
   * On the first page, ends the pull-down and shows "no data". On later pages, ends the pull-up
   * and stops loading more.
   */
  final void updateEmptyState() {
    if (loadState.count == 1) {
      listView.onPullDownRefreshComplete();
      showToast( "暂无数据");
    } else {
      listView.onPullUpRefreshComplete();
      listView.setHasMoreData( false);
    }
  }

  @Override
  protected void initListeners() {
    listView.setOnRefreshListener(new NoticeListRefreshListener(this));
  }

  /**
   * Any id left null is sent as null. Role type 3 gets no ids for type 5, and unlisted types send
   * none.
   */
  final void loadNotices() {
    String clsID = null;
    String xqID = null;
    String stID = null;

    if ("6".equals(type)) {
      if (getRoleType() == 3) {
        clsID = getChildClassId();
      } else if (getRoleType() == 2) {
        clsID = getTeacherClassId();
      } else if (getRoleType() == 1) {
        clsID = getAdminClassId();
      }
    } else if ("5".equals(type)) {
      if (getRoleType() == 1) {
        xqID = getAdminSchoolId();
      } else if (getRoleType() == 2) {
        xqID = getTeacherSchoolId();
      }
    } else if ("7".equals(type)) {
      if (getRoleType() == 3) {
        clsID = getChildClassId();
        stID = getChildId();
      } else if (getRoleType() == 2) {
        clsID = getTeacherClassId();
      } else if (getRoleType() == 1) {
        clsID = getAdminClassId();
      }
    } else if ("9".equals(type) || "8".equals(type)) {
      // Parents need a current child. Without one, the role 2 and role 1 branches do not match
      // either, so both ids stay null.
      if (getRoleType() == 3 && getCurrentChild() != null) {
        xqID = getCurrentChild().schoolId;
        clsID = getChildClassId();
      } else if (getRoleType() == 2) {
        clsID = getTeacherClassId();
        xqID = getTeacherSchoolId();
      } else if (getRoleType() == 1) {
        clsID = getAdminClassId();
        xqID = getAdminSchoolId();
      }
    } else if ("11".equals(type)) {
      // Dynamics and activities are school-wide, so only the school id is sent.
      if (getRoleType() == 3 && getCurrentChild() != null) {
        xqID = getCurrentChild().schoolId;
        clsID = null;
      } else if (getRoleType() == 2) {
        xqID = getTeacherSchoolId();
      } else if (getRoleType() == 1) {
        xqID = getAdminSchoolId();
      }
    } else if ("12".equals(type)) {
      if (getRoleType() == 3 && getCurrentChild() != null) {
        xqID = getCurrentChild().schoolId;
        clsID = null;
      } else if (getRoleType() == 2) {
        xqID = getTeacherSchoolId();
      } else if (getRoleType() == 1) {
        xqID = getAdminSchoolId();
      }
    }

    // loadState.count is sent as the page number, with 1 as the first page.
    GetArticleInfo request = new GetArticleInfo(handler);
    //@formatter:off 
    // xqID 园区ID，clsID 班级ID，stID 学生ID（仅家长获取作业时传入）
    //@formatter:on
    request.setParams(xqID, clsID, type, stID, Integer.toString(loadState.count));
    request.execute();
  }

  @Override
  protected void onActivityResult(int requestCode, final int resultCode,
      Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Requests 1101 and 1103 reload the list from the top on RESULT_OK. Other results leave it
    // unchanged.
    if (resultCode == RESULT_OK && (requestCode == 1101 || requestCode == 1103)) {

      listView.doPullRefreshing( true, 200L);
    }

  }
}
