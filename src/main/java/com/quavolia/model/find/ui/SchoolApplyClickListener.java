/*
 * Confirms the join-class dialog by sending a class binding request with the user, child and class
 * ids. The result arrives on the activity's handler, which hides the loading indicator shown here.
 */
package com.quavolia.model.find.ui;

import android.view.View;

import com.quavolia.model.find.loader.ClassBoundLoader;

/**
 * 申请加入班级对话框 的点击事件监听器
 */
class SchoolApplyClickListener implements View.OnClickListener {
  final SchoolDetailActivity activity;

  SchoolApplyClickListener(SchoolDetailActivity owner) {
    activity = owner;
  }

  @Override
  public void onClick(View v) {
    ClassBoundLoader classBind = new ClassBoundLoader(activity.handler);
    // boundBean and its classInfo must be set before this click, or reading classId throws.
    classBind.load(activity.getUserId(), activity.getChildId(), activity.boundBean.classInfo.classId);
    activity.showLoading();
  }
}
