/*
 * Handles clicks on the school search screen, which has a province, city and district cascade
 * filled from the activity's helper. Each level's list is loaded on first open, and only after the
 * level above has a selection; the select listeners empty the lower lists when a higher choice
 * changes. Keyword and region searches both use SchoolListLoader, whose results go to the
 * activity's handler, and both show a loading indicator that the handler hides.
 */
package com.quavolia.model.find.ui;

import android.text.TextUtils;
import android.view.View;

import com.quavolia.R;
import com.quavolia.model.find.loader.SchoolListLoader;
import com.quavolia.region.Region;

/**
 * 找学校主页面界面的点击事件监听器
 */
class SearchSchoolClickListener implements View.OnClickListener {

  final SearchNearSchoolActivity activity;

  SearchSchoolClickListener(SearchNearSchoolActivity owner) {
    activity = owner;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    case R.id.search_school_button:
      // 以关键字搜索
      activity.trackEvent("0007_searchschooldkeyword");
      String keyword = activity.searchEdit.getText().toString();
      // Empty text sends no request and shows a prompt. Otherwise the keyword is the fifth
      // argument and the region arguments are null.
      if (!TextUtils.isEmpty(keyword)) {
        SchoolListLoader searchKeyword = new SchoolListLoader(activity.handler);
        searchKeyword.load(null, null, null, null, keyword);
        activity.showLoading();
      } else {
        activity.showToast("请输入学校关键词");
      }
      break;
    case R.id.tab_one:
      // 省份选择
      if (activity.firstItems.size() == 0) {
        activity.firstItems.addAll(activity.helper.getProvinces());
      }
      activity.firstAdapter.show(activity.tabOne, activity.firstSelection);
      break;
    case R.id.tab_two:
      // 城市选择
      if (activity.firstSelection != -1) {
        if (activity.secondItems.size() == 0) {
          // Cities are looked up by the key of the selected province. The list is empty after a
          // province change because ProvinceSelectListener clears it.
          activity.secondItems.addAll(activity.helper.getCities(((Region) activity.firstItems
              .get(activity.firstSelection)).key));
        }
        activity.secondAdapter.show(activity.tabTwo, activity.secondSelection);
      } else {
        activity.showToast("请先选择省份");
      }
      break;
    case R.id.tab_three:
      // 县区选择
      if (activity.secondSelection != -1) {
        if (activity.thirdItems.size() == 0) {
          activity.thirdItems.addAll(activity.helper
              .getDistricts(((Region) activity.secondItems.get(activity.secondSelection)).key));
        }
        activity.thirdAdapter.show(activity.tabThree, activity.thirdSelection);
      } else {
        activity.showToast("请先选择城市");
      }
      break;
    case R.id.tab_four:
      // 学校选择
      activity.trackEvent("0007_searchschoold");
      // The school tab lists only schools from the last region search. fourthItems is rebuilt from
      // regionSchools each time because a keyword search may have replaced its contents.
      if (activity.regionSchools == null || activity.regionSchools.size() == 0) {
        activity.showToast("请先查询学校");
      } else {
        activity.fourthItems.clear();
        activity.fourthItems.addAll(activity.regionSchools);
        activity.fourthAdapter.show(activity.tabFour, activity.fourthSelection);
      }
      break;
    case R.id.text_one:
      // 搜索
      if (activity.firstSelection != -1 && activity.secondSelection != -1
          && activity.thirdSelection != -1) {
        activity.trackEvent("searchschoold");
        SchoolListLoader search = new SchoolListLoader(activity.handler);
        search.load(null, ((Region) activity.firstItems.get(activity.firstSelection)).key,
            ((Region) activity.secondItems.get(activity.secondSelection)).key,
            ((Region) activity.thirdItems.get(activity.thirdSelection)).key, null);
        activity.showLoading();
      } else {
        activity.showToast("请先选择省市区");
      }
      break;
    }
  }
}
