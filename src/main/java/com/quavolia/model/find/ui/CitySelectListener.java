/*
 * Handles a pick in the city list of the school search screen by recording the index and showing
 * that region's name on the second tab. It then resets the district choice, tab text and list, so
 * no district from the previous city stays selected.
 */
package com.quavolia.model.find.ui;

import com.quavolia.model.banjiquan.adapter.OptionSelectListener;
import com.quavolia.region.Region;
import com.quavolia.request.MapModel;

class CitySelectListener implements OptionSelectListener {

  final SearchNearSchoolActivity activity;

  CitySelectListener(SearchNearSchoolActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSelect(int position, MapModel selection) {
    activity.secondSelection = position;
    activity.tabTwo.setText(((Region) activity.secondItems.get(position)).regionName);
    activity.thirdSelection = -1;
    activity.tabThree.setText("");
    // Emptying the district list makes the district tab load districts for the newly chosen city
    // on its next click.
    activity.thirdItems.clear();
  }
}
