/*
 * Handles a pick in the province list by storing the index and showing the name on the first tab.
 * It then clears the city and district selections, tab texts and lists, since both depend on the
 * province.
 */
package com.quavolia.model.find.ui;

import com.quavolia.model.banjiquan.adapter.OptionSelectListener;
import com.quavolia.region.Region;
import com.quavolia.request.MapModel;

class ProvinceSelectListener implements OptionSelectListener {

  final SearchNearSchoolActivity activity;

  ProvinceSelectListener(SearchNearSchoolActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSelect(int position, MapModel selection) {
    activity.firstSelection = position;
    activity.tabOne.setText(((Region) activity.firstItems.get(position)).regionName);
    activity.secondSelection = -1;
    activity.tabTwo.setText("");
    // Clearing these lists makes the city and district tabs reload their items for the new
    // province on their next click.
    activity.secondItems.clear();
    activity.thirdSelection = -1;
    activity.tabThree.setText("");
    activity.thirdItems.clear();
  }
}
