/*
 * Keeps the thumbnail strip in step with the image gallery when an item is selected, and remaps
 * position 0 so the gallery can cycle.
 */
package com.quavolia.model.find.ui;

import android.view.View;
import android.widget.AdapterView;

import com.quavolia.util.Logger;

/**
 * 图片滚动列表的选中事件监听
 */
class SchoolSpinnerListener implements AdapterView.OnItemSelectedListener {
  final SchoolDetailActivity activity;

  SchoolSpinnerListener(SchoolDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(AdapterView arg0, View arg1, int arg2, long arg3) {
    int position = arg2;
    // Position 0 is moved to imageCount so the index wraps. With 5 images, 0 becomes 5, thumbnail
    // 5 % 5 = 0 is selected and the gallery jumps to 5. imageCount must be nonzero or the modulo
    // throws.
    if (position == 0) {
      position = activity.imageCount;
    }
    activity.selectThumbnail(position % activity.imageCount);
    activity.gallery.setSelection(position);
    Logger.debug(activity.gallery, "positon=" + position);
  }

  @Override
  public void onNothingSelected(AdapterView arg0) {
  }
}
