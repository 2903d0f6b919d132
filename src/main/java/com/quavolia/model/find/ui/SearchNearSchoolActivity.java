/*
 * Lets the user look for schools, starting with a school list request through SchoolListLoader
 * whose replies go to SearchSchoolHandler. Four tabs each have a FilterPopup with its own item
 * list, selection index and listener (ProvinceSelectListener, CitySelectListener,
 * DistrictSelectListener, SchoolSelectListener). The tabs, text_one and the search button all
 * share SearchSchoolClickListener. RegionDao's shared instance is kept in helper.
 */
package com.quavolia.model.find.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quavolia.R;
import com.quavolia.db.RegionDao;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.banjiquan.adapter.FilterPopup;
import com.quavolia.model.banjiquan.adapter.OptionSelectListener;
import com.quavolia.model.find.loader.SchoolListLoader;

import java.util.ArrayList;

public class SearchNearSchoolActivity extends BaseFragmentActivity {

	ListView listView;
	TextView tabOne, tabTwo,tabThree, tabFour;
	EditText searchEdit;
	FilterPopup firstAdapter, secondAdapter, thirdAdapter, fourthAdapter;
	ArrayList firstItems, secondItems, thirdItems, fourthItems, keywordSchools, regionSchools;
	RegionDao helper;
	/**
	 * These start at 0, but initAdapters sets all four to -1, below any list index.
	 */
	int firstSelection = 0;
	int secondSelection = 0;
	int thirdSelection = 0;
	int fourthSelection = 0;
	Handler handler = new SearchSchoolHandler(this);
	private View.OnClickListener tabClickListener = new SearchSchoolClickListener(this);
	OptionSelectListener firstListener = new ProvinceSelectListener(this);
	OptionSelectListener secondListener = new CitySelectListener(this);
	OptionSelectListener thirdListener = new DistrictSelectListener(this);
	OptionSelectListener fourthListener = new SchoolSelectListener(this);

	/**
	 * Builds each popup over a fresh empty list with its own listener; the popup and list fields
	 * stay null until this runs.
	 */
	private void initAdapters() {
		firstItems = new ArrayList();
		secondItems = new ArrayList();
		thirdItems = new ArrayList();
		fourthItems = new ArrayList();
		firstAdapter = new FilterPopup(this, firstItems, firstListener);
		secondAdapter = new FilterPopup(this, secondItems, secondListener);
		thirdAdapter = new FilterPopup(this, thirdItems, thirdListener);
		fourthAdapter = new FilterPopup(this, fourthItems, fourthListener);

		firstSelection = -1;
		secondSelection = -1;
		thirdSelection = -1;
		fourthSelection = -1;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_near_school);
	}

	@Override
	protected void initViews() {
		listView = (ListView) findViewById(R.id.school_list);
		tabOne = (TextView) findViewById(R.id.tab_one);
		tabTwo = (TextView) findViewById(R.id.tab_two);
		tabThree = (TextView) findViewById(R.id.tab_three);
		tabFour = (TextView) findViewById(R.id.tab_four);
		searchEdit = (EditText) findViewById(R.id.search_school_edit);
	}

	@Override
	protected void initData() {
		trackEvent("searchschool");
		setTitleText("\u641c\u7d22\u9644\u8fd1\u5e7c\u513f\u56ed");
		// The first list request is sent before helper and the popups are created.
		new SchoolListLoader(handler).load("1", null, null, null, null);
		helper = RegionDao.getInstance();
		initAdapters();
	}

	@Override
	protected void initListeners() {
		tabOne.setOnClickListener(tabClickListener);
		tabTwo.setOnClickListener(tabClickListener);
		tabThree.setOnClickListener(tabClickListener);
		tabFour.setOnClickListener(tabClickListener);
		findViewById(R.id.text_one).setOnClickListener(tabClickListener);
		findViewById(R.id.search_school_button).setOnClickListener(tabClickListener);
	}
}
