/*
 * Shows a pull-to-refresh list of album articles whose category comes from the "type" intent
 * extra. The values "13" and "10" each get their own title, plus a publish button for one role.
 * Each load picks school and class ids by role and category and sends them to GetArticleInfo, with
 * loadState's count as the page value; the activity's handler gets the answer. When a page comes
 * back empty, updateEmptyState closes whichever refresh gesture was active. A successful result
 * from request 1102 starts a new pull-down refresh.
 */
package com.quavolia.model.banjiquan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.quavolia.MaiyaApplication;
import com.quavolia.R;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.banjiquan.adapter.ArticleAdapter;
import com.quavolia.model.banjiquan.request.GetArticleInfo;
import com.quavolia.model.receiver.IdJoiner;
import com.quavolia.request.Counter;
import com.quavolia.view.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

public class BanjiPhotosListActivity extends BaseFragmentActivity {



  PullToRefreshListView listView;

  /**
   * Read for its count, which is both the page value sent with each request and the first-page
   * test in updateEmptyState.
   */
  Counter loadState;

  Counter pageState;

  ArticleAdapter adapter;

  ArrayList items;

  String categoryType;

  private Handler handler = new BanjiPhotosHandler(this);

  private View.OnClickListener clickListener = new BanjiPhotosClickListener(this);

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
    categoryType = getIntent().getStringExtra("type");
    if ("13".equals(categoryType)) {
      setTitleText( "园区相册");
      setPageName( "0003_photo");
      if (getRoleType() == 1) {
        setRightButton( "发布相册", clickListener);
      }
    } else if ("10".equals(categoryType)) {
      setPageName( "0003_photo");
      setTitleText( "班级相册");
      if (getRoleType() == 2) {
        setRightButton( "发布相册", clickListener);
      }

      // Class album only: stores false in application storage under a key joined from the category
      // and the child's class id.
      MaiyaApplication.getInstance().putBoolean (IdJoiner.join(categoryType, getChildClassId() ), false);
    }

    // The adapter wraps this same list, so items added to it are what the list view shows.
    items = new ArrayList();
    adapter = new ArticleAdapter(this, items, categoryType);
    pageState = new Counter();
    listView.setLoadMoreEnabled( true);

    ListView lv = listView.getRefreshableView();
    lv.setAdapter(adapter);
    lv.setDividerHeight(0);
    lv.setSelector(R.color.transparent);
    // Starts a refresh 200 ms after setup, so the first page loads without user action.
    listView.doPullRefreshing( true, 200L);
   }

  final void updateEmptyState() {
    // Count 1 means the first page came back empty: end the pull-down and show the no-data toast.
    // Any later page ends the pull-up and turns off loading more.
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
    listView.setOnRefreshListener(new BanjiPhotosRefreshListener(this));
  }

  final void loadPhotos() {
    // Both ids stay null for combinations not matched below, e.g. category "13" with role 3, and
    // are then sent as null.
    String bjid = null;
    String xqid = null;
    if ("13".equals(categoryType)) {
      if (getRoleType() == 1) {
        xqid = getAdminSchoolId();
      } else if (getRoleType() == 2) {
        xqid = getTeacherSchoolId();
      }

    } else if ("10".equals(categoryType)) {
      if (getRoleType() == 3) {
        bjid = getChildClassId();
        xqid = getChildSchoolId();
      } else if (getRoleType() == 2) {
        bjid = getTeacherClassId();
        xqid = getTeacherSchoolId();
      } else if (getRoleType() == 1) {
        bjid = getAdminClassId();
        xqid = getAdminSchoolId();
      }
    }
    GetArticleInfo request = new GetArticleInfo (handler);
    request.setParams(xqid, bjid, categoryType, null, Integer.toString(loadState.count));
    request.execute();
  }

  @Override
  protected void onActivityResult(int requestCode,
      int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 1102 together with RESULT_OK reloads the list.
    if (resultCode == RESULT_OK && requestCode == 1102) {
      listView.doPullRefreshing( true, 200L);
    }

  }
}
