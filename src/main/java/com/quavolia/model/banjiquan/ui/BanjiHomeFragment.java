package com.quavolia.model.banjiquan.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

import com.quavolia.MaiyaApplication;
import com.quavolia.R;
import com.quavolia.model.BaseFragment;
import com.quavolia.model.banjiquan.adapter.FilterPopup;
import com.quavolia.model.banjiquan.adapter.OptionSelectListener;
import com.quavolia.model.home.ui.MainActivity;
import com.quavolia.model.receiver.IdJoiner;
import com.quavolia.util.ScaleUtils;

/**
 * Class home tab: shows the bound school or a search entry, a banner, the feature tiles and their
 * unread badges.
 */
public class BanjiHomeFragment extends BaseFragment {
	private LinearLayout schoolInfoLayout;
	private LinearLayout searchSchoolLayout;
	private TextView schoolNameText;
	private Bitmap bannerBitmap;

	Handler handler = new BanjiSchoolHandler(this);
	private ImageView noticeBadge6;
	private ImageView noticeBadge7;
	private ImageView noticeBadge9;
	private ImageView noticeBadge10;

	private ImageView noticeBadge8;

	EditText bindCodeInput;
	View.OnClickListener clickListener = new BanjiClickListener(this);

    TextView classSwitchView;
	FilterPopup classPickerDialog;
    OptionSelectListener classSelectCallback = new BanjiSchoolSelectListener(this);

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = layoutInflater.inflate(R.layout.banji_home_view, container, false);

		schoolInfoLayout = (LinearLayout) view.findViewById(R.id.school_info);
		searchSchoolLayout = (LinearLayout) view
				.findViewById(R.id.btn_search_school);
		schoolNameText = (TextView) view.findViewById(R.id.schoolNameText);

		// Bound state is decided by isBound equal to "1"; any other value, null included, shows
		// the search entry. onResume applies the same rule again.
		if (activity.getCurrentChild() != null) {
			if (!"1".equals(activity.getCurrentChild().isBound)) {
				schoolInfoLayout.setVisibility(View.GONE);
				searchSchoolLayout.setVisibility(View.VISIBLE);
				schoolNameText.setText("搜索幼儿园");
			} else {
				schoolInfoLayout.setVisibility(View.VISIBLE);
				searchSchoolLayout.setVisibility(View.GONE);
				schoolNameText.setText(activity.getCurrentChild().schoolName);
			}
			if (activity instanceof MainActivity) {
				((MainActivity) activity).updateMyTabIcon();
			}
		}

		view.findViewById(R.id.imTil).setOnClickListener(clickListener);
		view.findViewById(R.id.noticeTil1).setOnClickListener(clickListener);
		view.findViewById(R.id.kaoqinTil).setOnClickListener(clickListener);
		view.findViewById(R.id.noticeTil2).setOnClickListener(clickListener);
		view.findViewById(R.id.requestTil).setOnClickListener(clickListener);
		view.findViewById(R.id.noticeTil3).setOnClickListener(clickListener);
		view.findViewById(R.id.noticeTil4).setOnClickListener(clickListener);
		view.findViewById(R.id.noticeTil5).setOnClickListener(clickListener);
		view.findViewById(R.id.bindBtn).setOnClickListener(clickListener);
		view.findViewById(R.id.noticeTil7).setOnClickListener(clickListener);

		noticeBadge6 = (ImageView) view
				.findViewById(R.id.noticeBadge6);
		noticeBadge7 = (ImageView) view
				.findViewById(R.id.noticeBadge7);

		noticeBadge9 = (ImageView) view
				.findViewById(R.id.noticeBadge9);
		noticeBadge10 = (ImageView) view
				.findViewById(R.id.noticeBadge10);

		noticeBadge8 = (ImageView) view
				.findViewById(R.id.noticeBadge8);
		bindCodeInput = (EditText) view.findViewById(R.id.bindCodeInput);
		
		classSwitchView = (TextView) view
				.findViewById(R.id.textTil);
		// The class switcher is only active with two or more children. INVISIBLE rather than GONE
		// keeps its space in the title layout.
		if (MaiyaApplication.getInstance().userInfo != null && MaiyaApplication.getInstance().userInfo.children != null &&
				MaiyaApplication.getInstance().userInfo.children.size() > 1) {
	        classSwitchView.setOnClickListener(clickListener);
		    classSwitchView.setVisibility(View.VISIBLE);
	    } else {
		    classSwitchView.setVisibility(View.INVISIBLE);
	    }
		  
		
		int screenWidth = MaiyaApplication.getInstance().screenWidth;
		// Banner height is derived from a 750 by 376 reference size and the screen width, so the
		// image keeps its proportions on any width.
		float scaleHeight = ScaleUtils.scaleHeight(750.0F, 376.0F, screenWidth);
		ViewGroup.LayoutParams banjiBannerLayoutParams = view
				.findViewById(R.id.banjiBanner).getLayoutParams();
		banjiBannerLayoutParams.height = (int) scaleHeight;

		// Decoded once from the raw resource and kept in a field so onDestroy can recycle it.
		InputStream is = getResources().openRawResource(
				R.drawable.banji_home_banner);
		bannerBitmap = BitmapFactory.decodeStream(is);
		try {
			// A failed close is ignored; the bitmap has already been decoded.
			is.close();
		} catch (IOException e) {
		}

		((ImageView) view.findViewById(R.id.banjiBanner))
				.setImageBitmap(bannerBitmap);

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Recycling twice would throw, so the bitmap is checked first and the field is cleared
		// afterwards.
		if(bannerBitmap != null && !bannerBitmap.isRecycled()){
			bannerBitmap.recycle();
			bannerBitmap = null;
		}
	}

	/**
	 * Badges are only driven for role 3; other roles keep the layout's default visibility. Each
	 * flag is read under type plus the child's class id, so switching class shows that class's
	 * badges.
	 */
	private void updateBadgeVisibility(){
		if (activity.getRoleType() == 3) {
			boolean showBadge6 = MaiyaApplication.getInstance().getBoolean(
					IdJoiner.join("6", activity.getChildClassId()), false);
			boolean showBadge7 = MaiyaApplication.getInstance().getBoolean(
					IdJoiner.join("7", activity.getChildClassId()), false);

			boolean showBadge9 = MaiyaApplication.getInstance().getBoolean(
					IdJoiner.join("9", activity.getChildClassId()), false);
			boolean showBadge10 = MaiyaApplication.getInstance().getBoolean(
					IdJoiner.join("10", activity.getChildClassId()), false);

			boolean showBadge8 = MaiyaApplication.getInstance().getBoolean(
					IdJoiner.join("8", activity.getChildClassId()), false);
			// A missing flag defaults to false, which hides the badge.
			if (showBadge8) {
				noticeBadge8.setVisibility(View.VISIBLE);
			} else {
				noticeBadge8.setVisibility(View.GONE);
			}
			
			if (showBadge10) {
				noticeBadge10.setVisibility(View.VISIBLE);
			} else {
				noticeBadge10.setVisibility(View.GONE);
			}
			if (showBadge6) {
				noticeBadge6.setVisibility(View.VISIBLE);
			} else {
				noticeBadge6.setVisibility(View.GONE);
			}

			if (showBadge7) {
				noticeBadge7.setVisibility(View.VISIBLE);
			} else {
				noticeBadge7.setVisibility(View.GONE);
			}

			if (showBadge9) {
				noticeBadge9.setVisibility(View.VISIBLE);
			} else {
				noticeBadge9.setVisibility(View.GONE);
			}

		}
	}
	/**
	 * Re-applies bound state and badges on every resume, because binding or class selection can
	 * change while the tab is hidden. BanjiSchoolSelectListener also calls this directly after a
	 * class switch.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (activity.getCurrentChild() != null) {
			if (!"1".equals(activity.getCurrentChild().isBound)) {
				schoolNameText.setText("搜索幼儿园");
				schoolInfoLayout.setVisibility(View.GONE);
				searchSchoolLayout.setVisibility(View.VISIBLE);
				// The search event is tracked on every resume that shows the unbound state.
				activity.trackEvent("0007_searchschool");
			} else {
				schoolInfoLayout.setVisibility(View.VISIBLE);
				searchSchoolLayout.setVisibility(View.GONE);
				schoolNameText.setText(activity.getCurrentChild().schoolName);
			}
			if (activity instanceof MainActivity) {
				((MainActivity) activity).updateMyTabIcon();
			}
			updateBadgeVisibility();
		}
	}
}
