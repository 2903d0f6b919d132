/*
 * Handles a pick in the school list by showing the school name on the fourth tab. It then opens
 * the detail screen, passing the chosen school under the "SchoolDetailBean" key.
 */
package com.quavolia.model.find.ui;

import android.content.Intent;

import com.quavolia.model.banjiquan.adapter.OptionSelectListener;
import com.quavolia.model.find.data.School;
import com.quavolia.request.MapModel;

import java.io.Serializable;

class SchoolSelectListener implements OptionSelectListener {
  final SearchNearSchoolActivity activity;

  SchoolSelectListener(SearchNearSchoolActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSelect(int position, MapModel selection) {
    activity.fourthSelection = position;
    activity.tabFour.setText(((School) activity.fourthItems.get(position)).name);
    Intent intent = new Intent(activity, SchoolDetailActivity.class);
    // The cast requires each item in fourthItems to be Serializable, or it throws
    // ClassCastException.
    intent.putExtra("SchoolDetailBean", (Serializable) activity.fourthItems.get(position));
    activity.startActivity(intent);
  }
}
