/*
 * Shows the current child's growth records in a pull-to-refresh list under a profile header, or an
 * upload panel when there are none. Paging state lives in two Counters: currentRequest is the page
 * being fetched and loadedRequest is the last page that arrived. The refresh listener,
 * loadGrowthList and GrowthListHandler read and update these counters in that order. The separate
 * listener classes share the fragment's fields directly, so pendingAction, keyword and the picker
 * fields are set by one class and read by another. Picked photos flow through ImagePickedListener
 * into an upload, a local background, or PubPicActivity, whose result comes back through
 * onActivityResult.
 */
package com.quavolia.model.growth.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quavolia.MaiyaApplication;
import com.quavolia.R;
import com.quavolia.image.ImageLoader;
import com.quavolia.model.BaseFragment;
import com.quavolia.model.growth.bean.GrowthRecord;
import com.quavolia.model.growth.bean.SerializableText;
import com.quavolia.model.growth.datepicker.DateResultListener;
import com.quavolia.model.growth.datepicker.DatePickerPopup;
import com.quavolia.model.growth.datepicker.GalleryCallback;
import com.quavolia.model.growth.datepicker.GalleryPickerHelper;
import com.quavolia.model.growth.datepicker.GrowthListAdapter;
import com.quavolia.model.growth.datepicker.PhotoPickerHelper;
import com.quavolia.model.growth.datepicker.ResultListener;
import com.quavolia.model.growth.remote.ChangeBgPicTask;
import com.quavolia.model.growth.remote.GrowupListTask;
import com.quavolia.model.logon.bean.BackgroundInfo;
import com.quavolia.model.logon.bean.PhotoInfo;
import com.quavolia.model.multpic.bean.ImageBean;
import com.quavolia.request.Counter;
import com.quavolia.util.DateUtils;
import com.quavolia.view.MessageDialog;
import com.quavolia.view.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 成长记
 * </p>
 */
public class GrowthListFragment extends BaseFragment {

	/**
	 * Request code for PubPicActivity; an OK result switches back to the list and reloads it.
	 */
	final static int REQUEST_UPLOAD = 101;

	/**
	 * Request code for PhotosMainActivity; an OK result forwards the chosen paths to
	 * PubPicActivity.
	 */
	final static int REQUEST_PICK = 1002;

	/**
	 * Values of pendingAction, set by GrowthClickListener before a picker is shown.
	 */
	final static int ACTION_SETIMAGE = 1;

	final static int ACTION_SETBG = 2;

	final static int ACTION_CREATE = 3;

	PullToRefreshListView listView; // 成长记列表

	LinearLayout uploadPanel; // 队员没有成长记时的替代面板

	TextView titleView; // 顶部标题

	TextView filterView;// 筛选的显示

	ImageView thumbA; // 题头图标

	/**
	 * Holds GrowthRecord objects. The adapter wraps this same list, so code changes it in place
	 * and then calls adapter.notifyDataSetChanged instead of replacing it.
	 */
	ArrayList items;

	GrowthListAdapter adapter;

	/**
	 * Replaced only when a page arrives in GrowthListHandler, so a pull-up continues from the last
	 * page that actually loaded.
	 */
	Counter loadedRequest; // 已加载的数据

	/**
	 * Null until the first pull-down. A count of 1 marks the first page for finishLoading and the
	 * handler.
	 */
	Counter currentRequest; // 本次操作

	String keyword; // 搜索条件

	/**
	 * Compared with userInfo.version in onResume to tell whether the user data changed while the
	 * fragment was away.
	 */
	private int cachedVersion; // 保存已加载的版本

	private View header; // 列表的头部

	PhotoPickerHelper bgPicker;

	/**
	 * bindHeader fills the A pair or the B pair depending on whether the upload panel is visible.
	 */
	ImageView thumbB, bgA, bgB; // 名片的缩略图和背景图

	/** 当前图片操作请求的选中状态 */
	int pendingAction = -1;

	/** 消息响应 */
	Handler handler = new GrowthListHandler(this);

	GalleryPickerHelper photoPicker;

	GalleryCallback actionCallback = new OpenPhotosListener(this);

	View.OnClickListener clickListener = new GrowthClickListener(this);

	DateResultListener keywordCallback = new KeywordSearchListener(this);

	AdapterView.OnItemLongClickListener longClickListener = new GrowthLongClickListener(this);

	AdapterView.OnItemClickListener itemClickListener = new GrowthItemClickListener(this);

	/** 图片选择响应 */
	ResultListener imageCallback = new ImagePickedListener(this);

	private ImageView searchButton;

	DatePickerPopup searchDialog; // 搜索框的对话页

	/** 根据最新的数据加载状态，更新显示。 */
	final void finishLoading() {
		// On the first page this swaps in the empty upload panel; on a later page it stops paging
		// by clearing hasMoreData.
		if (currentRequest.count == 1) { // 加载首页时执行
			listView.onPullDownRefreshComplete();
			showUploadPanel();
		} else {
			listView.onPullUpRefreshComplete();
			listView.setHasMoreData(false);
		}
	}

	void confirmDelete(int position) { // 显示删除提示
		if (items != null && items.size() >= position) {
			MessageDialog dialog = new MessageDialog(activity);
			dialog.setFooterText("确认删除这条成长记录？");
			dialog.setCancelButton("取消", null);
			dialog.setConfirmButton("确定", new DeleteClickListener(this, position));
			dialog.show();
		}
	}

	/** 顶部显示班级和队员信息 */
	private void bindHeader(View view) {
		// view is either the upload panel or the list header; both layouts carry these same ids.
		ImageView userIcon = (ImageView) view.findViewById(R.id.usericon_img); // 头像
		ImageView bgImage = (ImageView) view.findViewById(R.id.bg_header_img);
		// Without a current child, the header is left unbound.
		if (activity.getCurrentChild() != null) {
			String thumb = activity.getChildThumb();
			if (!TextUtils.isEmpty(thumb)) {
				ImageLoader.display(thumb, userIcon, R.drawable.icon);
			} else {
				userIcon.setImageResource(R.drawable.icon);
			}
			// Which pair receives the views depends on the upload panel's visibility at call time,
			// so callers must set that visibility first, as showUploadPanel does.
			if (uploadPanel.getVisibility() == View.VISIBLE) {
				bgA = bgImage;
				thumbA = userIcon;
			} else {
				bgB = bgImage;
				thumbB = userIcon;
			}

			// Must follow the assignment above, because refreshBackground draws into bgA or bgB
			// using the same visibility test.
			refreshBackground();

			bgImage.setOnClickListener(clickListener);
			userIcon.setOnClickListener(clickListener);

			TextView name = (TextView) view.findViewById(R.id.name_tv); // 姓名
			name.setText(activity.getChildName());

			// Zero parts are left out: {2, 0, 5} gives "2岁5天", and all zeros give an empty label.
			int age[] = DateUtils.calculateAge(activity.getChildBirthday());
			if (age != null && age.length == 3) {
				TextView ageView = (TextView) view.findViewById(R.id.age_tv);
				StringBuffer sb = new StringBuffer();
				if (age[0] > 0) {
					sb.append(age[0]).append("岁");
				}
				if (age[1] > 0) {
					sb.append(age[1]).append("个月");
				}
				if (age[2] > 0) {
					sb.append(age[2]).append("天");
				}
				ageView.setText(sb.toString());
			}
		}
	}

	/** 解析背景图上传的返回值 */
	void handleCoverResult(String result) {
		try {
			// Only the first entry of each array is used, and an empty array gives an empty path.
			// A reply missing either key changes nothing.
			JSONObject json = new JSONObject(result);
			if (json.has("thumb") && json.has("original")) {
				JSONArray thumb = json.getJSONArray("thumb");
				JSONArray original = json.getJSONArray("original");
				String thumbPath = thumb.length() > 0 ? thumb.getString(0) : "";
				String originalPath = original.length() > 0 ? original.getString(0) : "";

				BackgroundInfo info = new BackgroundInfo();
				info.background = originalPath;
				info.backgroundThumb = thumbPath;
				// Saved on the shared user info, after which the header is rebound in whichever
				// panel is showing.
				MaiyaApplication.getInstance().userInfo.background = info;

				if (uploadPanel.getVisibility() == View.VISIBLE) {
					bindHeader(uploadPanel);
				} else { // 已经有了记录
					bindHeader(header);
				}
			}
		} catch (JSONException e) {
			// Malformed JSON is only logged, and the header keeps its old state.
			e.printStackTrace();
		}
	}

	/** 显示空的上传面板 */
	final void showUploadPanel() {
		// Visibility is set before bindHeader so that the header views are bound as the A pair.
		uploadPanel.setVisibility(View.VISIBLE);
		View tip = uploadPanel.findViewById(R.id.create_growth_tv);
		tip.setVisibility(View.VISIBLE);
		tip.setOnClickListener(clickListener);
		listView.setVisibility(View.GONE);
		bindHeader(uploadPanel);
	}

	/** 显示上传图片的返回结果 */
	void handlePickResult(String data) {
		if (pendingAction == ACTION_SETBG) {
			// The uploaded-image reply is sent on to ChangeBgPicTask with the user id. Its reply
			// comes back through the handler, and the loading indicator stays up until then.
			ChangeBgPicTask task = new ChangeBgPicTask(handler);
			task.setParams(activity.getUserId(), data);
			task.execute();
			activity.showLoading();

		} else if (pendingAction == ACTION_SETIMAGE) {
			try {
				// The reply must hold thumb and photo strings. A missing key throws, is logged,
				// and leaves the old icon in place.
				JSONObject json = new JSONObject(data);
				String thumb = json.getString("thumb");
				String photo = json.getString("photo");

				PhotoInfo photoInfo = new PhotoInfo();
				photoInfo.photo = photo;
				photoInfo.thumbnail = thumb;
				if (activity.getCurrentChild() != null) {
					activity.getCurrentChild().photo = photoInfo;

					// Both header thumbnails are refreshed so they match; thumbA stays null until
					// the upload panel has been bound.
					ImageLoader.display(activity.getChildThumb(), thumbB, R.drawable.icon);
					if (thumbA != null) {
						ImageLoader.display(activity.getChildThumb(), thumbA, R.drawable.icon);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = layoutInflater.inflate(R.layout.growup, container, false);
		view.findViewById(R.id.studentname_tv).setVisibility(View.GONE);

		View addBtn = view.findViewById(R.id.add_btn);
		addBtn.setVisibility(View.VISIBLE);
		addBtn.setOnClickListener(clickListener);

		filterView = (TextView) view.findViewById(R.id.sousuo_tv);
		filterView.setText("全部");
		filterView.setOnClickListener(clickListener);

		searchButton = (ImageView) view.findViewById(R.id.search_btn);
		searchButton.setVisibility(View.VISIBLE);
		searchButton.setOnClickListener(clickListener);

		titleView = (TextView) view.findViewById(R.id.title_tv);
		titleView.setText(activity.getChildName() + "成长记");

		uploadPanel = (LinearLayout) view.findViewById(R.id.upload_panel);
		uploadPanel.setVisibility(View.GONE);

		listView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_listview);
		listView.setLoadMoreEnabled(true);

		ListView realView = listView.getRefreshableView();

		// Bound while uploadPanel is GONE, so its views become bgB and thumbB. As a header it
		// takes ListView position 0 and shifts every record down by one.
		header = LayoutInflater.from(activity).inflate(R.layout.growth_header, null);
		bindHeader(header);
		realView.addHeaderView(header);

		realView.setAdapter(adapter);
		realView.setDividerHeight(0);
		realView.setOnItemLongClickListener(longClickListener);
		realView.setOnItemClickListener(itemClickListener);

		// Recording the version here keeps onResume from resetting a list that was just loaded.
		if (MaiyaApplication.getInstance().userInfo != null) {
			cachedVersion = MaiyaApplication.getInstance().userInfo.version;
		}

		// The refresh listener is attached before doPullRefreshing starts the first load.
		listView.setOnRefreshListener(new GrowthRefreshListener(this));
		listView.doPullRefreshing(true, 200);

		return view;
	}

	/** 显示背景图 */
	final void refreshBackground() {
		// The background is a local file path saved by ImagePickedListener; an empty preference
		// falls back to the default drawable.
		String path = MaiyaApplication.getInstance().getString("parent_growth_bg", "");
		if (uploadPanel.getVisibility() == View.VISIBLE) {
			if (!TextUtils.isEmpty(path)) {
				ImageLoader.display("file://" + path, bgA, R.drawable.default_bg);
			} else {
				bgA.setImageResource(R.drawable.default_bg);
			}
		} else {
			if (!TextUtils.isEmpty(path)) {
				ImageLoader.display("file://" + path, bgB, R.drawable.default_bg);
			} else {
				bgB.setImageResource(R.drawable.default_bg);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			if (REQUEST_UPLOAD == requestCode) {
				uploadPanel.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				listView.doPullRefreshing(true, 200);
			} else if (REQUEST_PICK == requestCode) {
				activity.trackEvent("addgrowup");
				// This is the same publish screen as the single-photo path in ImagePickedListener,
				// but it receives every picked path.
				Intent intent = new Intent(activity, PubPicActivity.class);
				intent.putExtra("type", "101");
				if (data != null && data.getExtras() != null) {
					if (data.getExtras().containsKey("ImageDetailBeanHm")) {
						HashMap<String, ImageBean> imgMap = (HashMap<String, ImageBean>) data.getExtras().get("ImageDetailBeanHm");
						if (imgMap.size() > 0) {
							// HashMap iteration order is unspecified, so the paths reach
							// PubPicActivity in no guaranteed order.
							Iterator<Map.Entry<String, ImageBean>> iter = imgMap.entrySet().iterator();
							ArrayList<SerializableText> list = new ArrayList<SerializableText>();
							while (iter.hasNext()) {
								Map.Entry<String, ImageBean> entry = iter.next();
								ImageBean imageBean = entry.getValue();
								SerializableText se = new SerializableText();
								se.text = imageBean.getPath();
								list.add(se);
							}
							intent.putExtra("ImageDetailBeanList", list);
						}
					}

				}
				// Started with REQUEST_UPLOAD so that a successful publish comes back to the
				// branch above and reloads the list.
				startActivityForResult(intent, REQUEST_UPLOAD);
			}
		}
		// Both pickers see every result, whatever its code, after the fragment's own handling.
		if (photoPicker != null) {
			photoPicker.onPickResult(requestCode, resultCode, data);
		}
		if (bgPicker != null) {
			bgPicker.onPickResult(requestCode, resultCode, data);
		}
	}


	@Override
	public void onResume() {
		super.onResume();
		// A changed version resets the title, panel, keyword and list, then reloads from the first
		// page.
		if (MaiyaApplication.getInstance().userInfo != null && cachedVersion != MaiyaApplication.getInstance().userInfo.version) {
			titleView.setText(activity.getChildName() + "成长记");
			uploadPanel.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			keyword = null;
			filterView.setVisibility(View.GONE);
			items.clear();
			adapter.notifyDataSetChanged();
			cachedVersion = MaiyaApplication.getInstance().userInfo.version;
			bindHeader(header);
			listView.doPullRefreshing(true, 200);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starting from a fresh Counter gives a pull-up a base for next even before any page has
		// arrived.
		loadedRequest = new Counter();
		items = new ArrayList<GrowthRecord>();
		// Built before onCreateView, which later sets this adapter on the list.
		adapter = new GrowthListAdapter(activity, items);
	}

	/**
	 * 读取成长记。
	 */
	void loadGrowthList() {
		// Sends the child id, the request label and the page count as a string. Results return
		// through GrowthListHandler, and currentRequest must already be set by
		// GrowthRefreshListener.
		new GrowupListTask(handler).execute(activity.getChildId(), currentRequest.label, currentRequest.count + "");
	}
}
