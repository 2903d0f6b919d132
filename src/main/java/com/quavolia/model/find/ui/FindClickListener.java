/*
 * Routes three buttons of the find fragment to new screens, started through the fragment's
 * activity. The first two open the notice list with the type extra "11" or "12", and the third
 * opens the nearby school search. Clicks on any other view id do nothing.
 */
package com.quavolia.model.find.ui;

import android.content.Intent;
import android.view.View;

import com.quavolia.R;
import com.quavolia.model.banjiquan.ui.NoticeListActivity;

/**
 * 属性和服务里的点击事件监听
 */
class FindClickListener implements View.OnClickListener {

  final FindFragment fragment;

  FindClickListener(FindFragment fr) {
    fragment = fr;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    case R.id.btn1:
      Intent intent = new Intent(fragment.activity, NoticeListActivity.class);
      intent.putExtra("type", "11");
      fragment.activity.startActivity(intent);
      break;
    case R.id.btn2:
      Intent intent2 = new Intent(fragment.activity, NoticeListActivity.class);
      intent2.putExtra("type", "12");
      fragment.activity.startActivity(intent2);
      break;
    case R.id.btn3:
      // 找学校
      Intent intent3 = new Intent(fragment.activity, SearchNearSchoolActivity.class);
      fragment.activity.startActivity(intent3);
      break;
    }
  }
}
