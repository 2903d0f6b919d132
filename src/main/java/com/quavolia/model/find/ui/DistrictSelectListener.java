/*
 * Handles a pick in the district list by storing the index and showing that region's name on the
 * third tab; no lower level needs resetting here.
 */
package com.quavolia.model.find.ui;

import com.quavolia.model.banjiquan.adapter.OptionSelectListener;
import com.quavolia.region.Region;
import com.quavolia.request.MapModel;

class DistrictSelectListener implements OptionSelectListener {
  final SearchNearSchoolActivity activity;

  DistrictSelectListener(SearchNearSchoolActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSelect(int position, MapModel selection) {
    activity.thirdSelection = position;
    activity.tabThree.setText(((Region) activity.thirdItems.get(position)).regionName);
  }
}
