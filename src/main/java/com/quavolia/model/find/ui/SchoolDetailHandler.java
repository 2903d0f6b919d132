/*
 * Applies the results of the school detail screen's async work on the main thread. Code 110 stores
 * the school and fills the views, 111 and 121 show an error text, and 120 shows the bind-submitted
 * dialog. Code 1 advances the image gallery one step.
 */
package com.quavolia.model.find.ui;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.quavolia.model.find.data.School;

/**
 * 学校详情页面的异步任务完成handler
 */
class SchoolDetailHandler extends Handler {

  final SchoolDetailActivity activity;

  SchoolDetailHandler(SchoolDetailActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    // Loading is hidden for every message, including the gallery tick, so any message ends a shown
    // loading indicator.
    activity.hideLoading();
    switch (msg.what) {
    case 110:
      if (msg.obj != null) {
        activity.school = (School) msg.obj;
        activity.fillViews();
      }
      break;
    case 111:
      // 请求错误
      if (msg.obj != null) {
        String message = (String) msg.obj;
        activity.showToast(message);
      }
      break;
    case 120:
      activity.showBindSubmittedDialog();
      break;
    case 121:
      if (msg.obj != null) {
        String message = (String) msg.obj;
        activity.showToast(message);
      }
      break;
    case 1:
      // 自动滚动主图
      if (activity.gallery != null) {
        activity.gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
        // Re-posting message 1 with an 8000 ms delay keeps the gallery moving every 8 seconds
        // while a gallery exists; without it the scroll would stop after one step.
        activity.handler.sendEmptyMessageDelayed(1, 8000);
      }
      break;
    }
  }
}
