/*
 * Screen for publishing text with up to nine pictures, configured by the type intent extra. The
 * pics list is shared with the grid adapter and the listeners; each update appends a blank
 * placeholder while fewer than nine entries exist, and the grid shows it as the add slot. Tapping
 * that slot opens GalleryPickerHelper's dialog. A single path returns through PubPicPathCallback,
 * album picks return to onActivityResult under 1002, and the preview screen returns an edited list
 * under 1001. The title save button uses addClickListener, and publish then starts the task chosen
 * by type and role.
 */
package com.quavolia.model.growth.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.quavolia.R;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.banjiquan.data.NoticeItem;
import com.quavolia.model.banjiquan.request.AddArticle;
import com.quavolia.model.banjiquan.request.AddHomework;
import com.quavolia.model.growth.bean.SerializableText;
import com.quavolia.model.growth.datepicker.GalleryCallback;
import com.quavolia.model.growth.datepicker.GalleryPickerHelper;
import com.quavolia.model.growth.datepicker.ResultListener;
import com.quavolia.model.growth.datepicker.ThumbnailAdapter;
import com.quavolia.model.growth.remote.SendGrowupInfoTask;
import com.quavolia.model.multpic.bean.ImageBean;
import com.quavolia.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PubPicActivity extends BaseFragmentActivity {

	/**
	 * The handler is passed to every task started in publish.
	 */
	Handler handler = new PubPicHandler(this);

	private MyGridView gridView;
	private EditText titleEdit;
	EditText contentEdit;
	private LinearLayout bottomLayout;

	String type;
	/**
	 * Picture slots, whose last entry is the blank add slot whenever fewer than nine entries
	 * exist.
	 */
	ArrayList<SerializableText> pics;
	GalleryPickerHelper photoHelper;
	ThumbnailAdapter adapter;

	View.OnClickListener addClickListener = new PubPicClickListener(this);

	/**
	 * Receives one picked path from photoHelper and fills the last slot.
	 */
	ResultListener pathCallback = new PubPicPathCallback(this);

	/**
	 * Set on photoHelper as its callback; it opens the multi-photo album screen.
	 */
	private GalleryCallback addListener = new PubPicAddListener(this);

	/**
	 * Set only for type 7 with role 3, from the ArticleInfoBean extra; publish uses its itemId.
	 */
	private NoticeItem article;

	/**
	 * 根据传入的类型不同，做不同操作
	 */
	void publish(String photosInfo) {
		// nid stays null except for class types with role 2, where it equals the class id.
		String nid = null;
		// Type 101 also reads height and weight from the growth form that initData made visible
		// for this type.
		if ("101".equals(type)) {
			String content = contentEdit.getText().toString();
			String height = ((EditText) findViewById(R.id.edit_pub_info_height))
					.getText().toString();
			String weight = ((EditText) findViewById(R.id.edit_pub_info_weight))
					.getText().toString();
			SendGrowupInfoTask task = new SendGrowupInfoTask(handler);
			task.setInfo(getUserId(), getChildId(), content, photosInfo, height, weight);
			task.execute();
			showLoading();
		} else if ("7".equals(type)
				&& getRoleType() == 3) {
			// Homework is sent only when initData found the article; this branch never calls
			// showLoading.
			if (article != null) {
				String content = contentEdit.getText().toString();
				AddHomework task = new AddHomework(handler);
				task.setParams(getUserId(), getChildId(), article.itemId, content,
						photosInfo);
				task.execute();
			}
		} else if (!TextUtils.isEmpty(type)) {
			// Any other non-empty type posts an article, including type 7 for roles other than 3.
			// A null or empty type sends nothing.
			String title = titleEdit.getText().toString();
			String content = contentEdit.getText().toString();
			String uid = getUserId();
			String channel = null;
			// Channel is the school id for types 11, 5, 13 and 12 when role is 1, and the class id
			// for types 10, 9, 7, 8 and 6 when role is 2. Otherwise it is null; for example, type
			// 6 with role 1 gets a null channel.
			if ("11".equals(type)
					|| "5".equals(type)
					|| "13".equals(type)
					|| "12".equals(type)) {
				if (getRoleType() == 1) {
					channel = getSchoolId();
				}
			} else if ("10".equals(type)
					|| "9".equals(type)
					|| "7".equals(type)
					|| "8".equals(type)
					|| "6".equals(type)) {
				if (getRoleType() == 2) {
					channel = getClassId();
					nid = getClassId();
				}
			}

			// Types 10 and 13 set their title again and log a second event at send time, after
			// initData logged the first.
			if ("10".equals(type)) {
				setTitleText("发布班级相册");
				trackEvent("0003_sendphoto2");
			} else if ("13".equals(type)) {
				setTitleText("发布园区相册");
				trackEvent("0003_sendphoto2");
			}
			AddArticle task = new AddArticle(handler);
			task.setParams(uid, type, channel, nid, title, content, photosInfo);
			task.execute();
			showLoading();
		}
	}

	@Override
	protected void initViews() {
		gridView = (MyGridView) findViewById(R.id.grid_pub_photo);
		contentEdit = (EditText) findViewById(R.id.edit_pub_photo);
		titleEdit = (EditText) findViewById(R.id.edit_pub_title);
		bottomLayout = (LinearLayout) findViewById(R.id.layout_pub_info_tb);
	}

	@Override
	protected void initData() {
		// The type chosen here drives the title, the visible form parts, the tracked event and
		// later the publish branch. An unknown or missing type leaves the defaults.
		type = getIntent().getStringExtra("type");
		if ("101".equals(type)) {
			setTitleText("成长记录");
			findViewById(R.id.layout_pub_info_growup).setVisibility(
					View.VISIBLE);
		} else if ("11".equals(type)) {
			setTitleText("发布园区动态");
			bottomLayout.setVisibility(View.VISIBLE);
		} else if ("12".equals(type)) {
			setTitleText("发布园区活动");
			bottomLayout.setVisibility(View.VISIBLE);
		} else if ("10".equals(type)) {
			setTitleText("发布班级相册");
			bottomLayout.setVisibility(View.VISIBLE);
			trackEvent("0003_sendphoto1");
		} else if ("9".equals(type)) {
			setTitleText("发布班级食谱");
			trackEvent("0003_sendfood");
			bottomLayout.setVisibility(View.VISIBLE);
		} else if ("7".equals(type)) {
			// Role 3 gets no bottom layout; the article extra only needs to be present for publish
			// to send homework.
			if (getRoleType() == 2) {
				trackEvent("0003_sendhomework");
				setTitleText("发布班级作业");
				bottomLayout.setVisibility(View.VISIBLE);
			} else if (getRoleType() == 3) {
				setTitleText("交作业");
				if (getIntent().getExtras()
						.containsKey("ArticleInfoBean")) {
					article = (NoticeItem) getIntent()
							.getExtras().get(
									"ArticleInfoBean");
				}
			}
		} else if ("8".equals(type)) {
			setTitleText("发布班级课程表");
			bottomLayout.setVisibility(View.VISIBLE);
			trackEvent("0003_sendlesson");
		} else if ("6".equals(type)) {
			setTitleText("发布班级通知");
			bottomLayout.setVisibility(View.VISIBLE);
			trackEvent("0003_sendnotice");
		} else if ("5".equals(type)) {
			setTitleText("发布园区通知");
			trackEvent("0003_sendnotice");
			bottomLayout.setVisibility(View.VISIBLE);
		} else if ("13".equals(type)) {
			setTitleText("发布园区相册");
			bottomLayout.setVisibility(View.VISIBLE);
			trackEvent("0003_sendphoto1");
		}

		// 初始化数据
		pics = new ArrayList();
		// Preselected pictures may arrive in ImageDetailBeanList. They are added to a separate
		// list, so later edits leave the intent's list as it was.
		if (getIntent() != null
				&& getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey(
						"ImageDetailBeanList")) {
			ArrayList tmp = (ArrayList) getIntent().getExtras().get(
					"ImageDetailBeanList");
			pics.addAll(tmp);
		}
		// With nine preselected pictures no add slot is appended.
		if (pics.size() < 9) {
			pics.add(new SerializableText());// 增加一个空的，点击进去手动选择
		}

		// The listener fields are built at construction, so the helper gets both callbacks here
		// before any tap.
		photoHelper = new GalleryPickerHelper(this, pathCallback);
		photoHelper.setCallback(addListener);

		adapter = new ThumbnailAdapter(this, pics);
		gridView.setAdapter(adapter);
	}

	@Override
	protected void initListeners() {
		gridView.setOnItemClickListener(new PubPicItemClickListener(this));
		findViewById(R.id.btn_title_save).setOnClickListener(addClickListener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 1001 is the preview screen's result, and its list replaces pics wholesale. If the
		// result carries no list, every picture is dropped and only the blank slot remains.
		if (requestCode == 1001) {
			pics.clear();
			if (data != null && data.hasExtra("PubPicInfoList")) {
				ArrayList tmp = (ArrayList) data.getExtras().get(
						"PubPicInfoList");
				pics.addAll(tmp);
			}
			if (pics.size() < 9) {
				pics.add(new SerializableText());
			}
			adapter.notifyDataSetChanged();
		} else if (requestCode == 1002) {
			if (data == null || data.getExtras() == null
					|| !data.getExtras().containsKey("ImageDetailBeanHm"))
				return;
			HashMap<String, ImageBean> map = (HashMap<String, ImageBean>) data
					.getExtras().get("ImageDetailBeanHm");
			if (map.size() > 0) {
				Set set = map.entrySet();
				Iterator iterator = set.iterator();
				while (iterator.hasNext()) {
					Map.Entry entry = (Map.Entry) iterator.next();
					ImageBean bean = (ImageBean) entry.getValue();
					pics.get(pics.size() - 1).text = bean.getPath();
					if (pics.size() < 9) {
						pics.add(new SerializableText());// 增加一个空的，点击进去手动选择
					}
				}
				adapter.notifyDataSetChanged();
			}
		} else {
			// Other request codes go to GalleryPickerHelper, which was constructed with
			// pathCallback.
			photoHelper.onPickResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the layout is set here. initData uses gridView and bottomLayout, so it depends on
		// initViews having run first.
		setContentView(R.layout.activity_pub_pic);
	}
}
