/*
 * Dispatches clicks on the school detail screen. One view opens the map with the school, one opens
 * the visitor application by school id, and one asks to confirm joining. Four views open
 * introduction pages with a code from "1" to "4" and the matching school text. Those four pages
 * and the visitor page open only when the school, and the needed text, are present.
 */
package com.quavolia.model.find.ui;

import android.content.Intent;
import android.view.View;

import com.quavolia.R;

/**
 * 找学校详情页面的点击事件监听器
 */
class SchoolDetailClickListener implements View.OnClickListener {

  final SchoolDetailActivity activity;

  SchoolDetailClickListener(SchoolDetailActivity owner) {
    activity = owner;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    case R.id.intro:
      // 地图定位
      Intent intent1 = new Intent(activity, MapActivity.class);
      // The school goes in under the same extra key that SchoolSelectListener uses when it opens
      // this screen.
      intent1.putExtra("SchoolDetailBean", activity.school);
      activity.startActivity(intent1);
      break;
    case R.id.parent_join:
      // 申请访问
      // 跳转到页面
      if (activity.school != null) {
        Intent intent3 = new Intent(activity, ApplyVisitorActivity.class);
        intent3.putExtra("schoolId", activity.school.id);
        activity.startActivity(intent3);
      }
      break;
    case R.id.button:
      // 申请加入
      activity.showJoinConfirm();
      break;
    case R.id.game_images:
      // 学校介绍
      if (activity.school != null && activity.school.introduce != null) {
        // The code string chooses the section shown: 1 introduction, 2 lessons, 3 teachers, 4
        // canteen, matching the text passed with it.
        activity.openIntroduce("1", activity.school.introduce);
      }
      break;
    case R.id.class_introduce:
      // 课程安排
      if (activity.school != null && activity.school.lesson != null) {
        activity.openIntroduce("2", activity.school.lesson);
      }
      break;
    case R.id.menu:
      // 师资力量
      if (activity.school != null && activity.school.team != null) {
        activity.openIntroduce("3", activity.school.team);
      }
      break;
    case R.id.game_video:
      // 食堂状况
      if (activity.school != null && activity.school.food != null) {
        activity.openIntroduce("4", activity.school.food);
      }
      break;
    }
  }
}
