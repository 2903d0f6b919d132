/*
 * Shows one school's photos, phone and address, and offers links to its article pages and to
 * joining a class. Opened with a School under SchoolDetailBean, it shows only the name and
 * requests the details by id through SchoolDetailLoader. Opened with a SchoolClassInfo under
 * GetBoundBean, it shows that school at once through fillViews. SchoolDetailHandler receives
 * loader replies and the delayed message 1, SchoolSpinnerListener reacts to gallery selection, and
 * SchoolDetailClickListener handles the clickable areas.
 */
package com.quavolia.model.find.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavolia.R;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.banjiquan.data.SchoolClassInfo;
import com.quavolia.model.find.adapter.GalleryAdapter;
import com.quavolia.model.find.data.Article;
import com.quavolia.model.find.data.School;
import com.quavolia.model.find.loader.SchoolDetailLoader;
import com.quavolia.view.GalleryFlow;
import com.quavolia.view.MessageDialog;

public class SchoolDetailActivity extends BaseFragmentActivity {
	/**
	 * Number of photos, which can exceed the 8 thumbnail slots, so loops over thumbnails are bound
	 * by both limits.
	 */
	int imageCount = 0;
	private ImageView[] thumbnails = new ImageView[8];

	/**
	 * Marks only the thumbnail at position as selected. With 3 photos and position 1, thumbnails 0
	 * and 2 are cleared and 1 is set; a position outside the shown thumbnails clears them all.
	 */
	void selectThumbnail(int position) {
		for (int i = 0; i < imageCount && i < 8; i++) {
			if (i != position) {
				thumbnails[i].setSelected(false);
			} else {
				thumbnails[i].setSelected(true);
			}
		}
	}

	School school;
	SchoolClassInfo boundBean;
	GalleryFlow gallery;
	private TextView titleText;
	private TextView addressText;
	private TextView phoneText;
	private LinearLayout container;
	Handler handler = new SchoolDetailHandler(this);
	View.OnClickListener clickListener = new SchoolDetailClickListener(this);

	/**
	 * type picks the title in ShcoolIntroduceActivity, which knows the values 1 to 4.
	 */
	void openIntroduce(String type, Article item) {
		Intent intent = new Intent(this, ShcoolIntroduceActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("SchoolItemBean", item);
		startActivity(intent);
	}

	final void showBindSubmittedDialog() {
		MessageDialog dialog = new MessageDialog(this);
		dialog.setFooterText("\u7533\u8bf7\u7ed1\u5b9a\u5df2\u63d0\u4ea4\uff0c\u7b49\u5f85\u8001\u5e08\u5ba1\u6838");
		dialog.setConfirmButton("\u786e\u5b9a", null);
		dialog.show();
	}

	/**
	 * Needs boundBean and its classInfo to be non-null; initData makes R.id.button visible only
	 * when classInfo is set. A null school only drops its name from the text.
	 */
	final void showJoinConfirm() {
		MessageDialog dialog = new MessageDialog(this);
		dialog.setFooterText("\u4f60\u786e\u5b9a\u52a0\u5165" + (school != null ? school.name : "") + " " + boundBean.classInfo.className + " \u5417\uff1f");
		dialog.setConfirmButton("\u786e\u5b9a", new SchoolApplyClickListener(this));
		dialog.setCancelButton("\u53d6\u6d88", null);
		dialog.show();
	}

	/**
	 * Needs school to be set. With 10 photos, 8 thumbnails are shown while the gallery cycles
	 * through all 10; without photos the gallery, thumbnails and container stay as laid out and no
	 * message 1 is sent.
	 */
	final void fillViews() {
		phoneText.setText(school.tel);
		addressText.setText(school.address);
		if (school.photos != null) {
			imageCount = school.photos.size();
			for (int i = 0; i < imageCount && i < 8; i++) {
				thumbnails[i].setVisibility(View.VISIBLE);
			}
			gallery.setOnItemSelectedListener(new SchoolSpinnerListener(this));
			GalleryAdapter adapter = new GalleryAdapter(this, school.photos);
			gallery.setAdapter(adapter);
			container.setVisibility(View.VISIBLE);
			handler.sendEmptyMessageDelayed(1, 8000);
		}
	}

	@Override
	protected void initViews() {
		// The phone number goes into the view with id address and the address into the view with
		// id intro.
		phoneText = (TextView) findViewById(R.id.address);
		titleText = (TextView) findViewById(R.id.title);
		addressText = (TextView) findViewById(R.id.intro);
		gallery = (GalleryFlow) findViewById(R.id.gallery);
		container = (LinearLayout) findViewById(R.id.container);
		thumbnails[0] = (ImageView) findViewById(R.id.small_iamge0);
		thumbnails[1] = (ImageView) findViewById(R.id.small_iamge1);
		thumbnails[2] = (ImageView) findViewById(R.id.small_iamge2);
		thumbnails[3] = (ImageView) findViewById(R.id.small_iamge3);
		thumbnails[4] = (ImageView) findViewById(R.id.small_iamge4);
		thumbnails[5] = (ImageView) findViewById(R.id.small_iamge5);
		thumbnails[6] = (ImageView) findViewById(R.id.small_iamge6);
		thumbnails[7] = (ImageView) findViewById(R.id.small_iamge7);
	}

	@Override
	protected void initData() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			if (bundle.containsKey("SchoolDetailBean")) {
				// This local variable shadows the field, so the field school stays unset on this
				// path.
				School school = (School) bundle.get("SchoolDetailBean");
				setTitleText(school.name);
				titleText.setText(school.name);
				new SchoolDetailLoader(handler).load(school.id);
				showLoading();
			} else if (bundle.containsKey("GetBoundBean")) {
				boundBean = (SchoolClassInfo) bundle.get("GetBoundBean");
				this.school = boundBean.school;
				if (this.school != null) {
					setTitleText(this.school.name);
					titleText.setText(this.school.name);
					fillViews();
				}
				if (boundBean.classInfo != null) {
					findViewById(R.id.button).setVisibility(View.VISIBLE);
				}
			}
		}
	}

	@Override
	protected void initListeners() {
		findViewById(R.id.game_images).setOnClickListener(clickListener);
		findViewById(R.id.menu).setOnClickListener(clickListener);
		findViewById(R.id.class_introduce).setOnClickListener(clickListener);
		findViewById(R.id.game_video).setOnClickListener(clickListener);
		findViewById(R.id.parent_join).setOnClickListener(clickListener);
		findViewById(R.id.button).setOnClickListener(clickListener);
		addressText.setOnClickListener(clickListener);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school_detail);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeMessages(1); // the gallery's auto-scroll
	}
}
