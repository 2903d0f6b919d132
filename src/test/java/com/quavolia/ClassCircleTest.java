package com.quavolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavolia.model.banjiquan.ui.BanjiHomeFragment;
import com.quavolia.model.banjiquan.ui.HomeworkDetailActivity;
import com.quavolia.model.banjiquan.ui.NoticeDetailActivity;
import com.quavolia.model.banjiquan.ui.NoticeListActivity;
import com.quavolia.model.find.ui.SchoolDetailActivity;
import com.quavolia.model.find.ui.SearchNearSchoolActivity;
import com.quavolia.model.growth.ui.PubPicActivity;
import com.quavolia.model.home.ui.MainActivity;
import com.quavolia.model.multpic.bean.ImageBean;
import com.quavolia.model.multpic.ui.PhotosMainActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

import stubserver.Json;

/** Class circle jobs for parents C1-C10 (issue 9), from the login through the class tab. */
public class ClassCircleTest extends Harness {

	/** Robolectric's spinner shadow calls onItemSelected on every setSelection, which the school gallery's listener does (endless); use the real selection. */
	@Before
	public void realSpinnerSelection() {
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
	}

	@After
	public void clearSpinnerSelection() {
		System.clearProperty("robolectric.useRealSpinnerSelection");
	}

	/** Logs the parent in and opens the class tab; returns its view. */
	View banji(String phone) throws Exception {
		MainActivity main = login(phone, PASSWORD, 0);
		((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag(MainActivity.TAB_BANJI);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return ((BanjiHomeFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_BANJI)).getView();
	}

	/** Registers a parent whose child has no class yet. */
	String unbound(String phone) {
		server.call("register", "phone", phone, "password", PASSWORD, "childname", "小红", "birthday", "2021-5-1", "sex", "2", "role_id", "6");
		return phone;
	}

	/** A small JPEG served by the stub server; returns its address. */
	String photo() {
		server.state.files.put("p.jpg", new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
		return server.url() + "/files/p.jpg";
	}

	@Test
	public void bindWithCodeAndApplyToJoin() throws Exception {
		server.call("addarticle", "uid", "301", "type", "13", "school_id", "101", "title", "园景", "photosinfo", "[\"" + photo() + "\"]");
		View tab = banji(unbound("13700000001"));
		MainActivity main = (MainActivity) tab.getContext();
		click(tab.findViewById(R.id.bindBtn));
		assertEquals("请输入班级绑定号码", toast());
		((android.widget.TextView) tab.findViewById(R.id.bindCodeInput)).setText("880202");
		click(tab.findViewById(R.id.bindBtn));
		SchoolDetailActivity detail = next(main, SchoolDetailActivity.class);
		click(detail, R.id.button);
		Dialog confirm = ShadowDialog.getLatestDialog();
		click(confirm.findViewById(R.id.btn_ok));
		waitFor(() -> !server.state.bindings.isEmpty());
		Map<String, Object> b = server.state.bindings.get(0);
		assertEquals("202", b.get("class_id"));
		assertEquals("3", b.get("status"));
	}

	@Test
	public void switchClass() throws Exception {
		String phone = parent("13700000002");
		String uid = uid(phone);
		server.call("addchild", "uid", uid, "childname", "小刚", "birthday", "2019-1-1", "sex", "1");
		server.call("classbound", "id", uid, "child_id", (String) server.state.children.get(1).get("id"), "class_id", "205");
		server.call("childbound", "id", (String) server.state.bindings.get(1).get("id"), "is_bound", "1");
		View tab = banji(phone);
		assertEquals("麦芽幼儿园(南山园)", text(tab, R.id.schoolNameText));
		click(tab.findViewById(R.id.textTil));
		ListView options = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview_options);
		shadowOf(options).populateItems();
		click(options.getChildAt(1));
		assertEquals("麦芽幼儿园(福田园)", text(tab, R.id.schoolNameText));
	}

	/** The teacher publishes one article of each class type in class 201. */
	void publishAll() {
		for (String type : new String[] {"6", "7", "9", "8"})
			server.call("addarticle", "uid", "302", "type", type, "class_id", "201", "title", "标题" + type, "content", "内容" + type);
	}

	@Test
	public void browseAndOpenArticles() throws Exception {
		publishAll();
		View tab = banji(parent("13700000003"));
		Activity main = (Activity) tab.getContext();
		int[] tiles = {R.id.noticeTil1, R.id.noticeTil4, R.id.noticeTil2, R.id.noticeTil5};
		String[] types = {"6", "7", "9", "8"};
		for (int n = 0; n < 4; n++) {
			final int i = n;
			click(tab.findViewById(tiles[i]));
			NoticeListActivity list = next(main, NoticeListActivity.class);
			ListView rows = listView(list);
			waitFor(() -> rows.getAdapter().getCount() > 0 && shows(list, "标题" + types[i]));
			shadowOf(rows).populateItems();
			click(rows.getChildAt(rows.getHeaderViewsCount()));
			NoticeDetailActivity detail = next(list, NoticeDetailActivity.class);
			assertTrue(shows(detail, "内容" + types[i]));
			Map<String, Object> article = server.state.articles.get(i);
			waitFor(() -> ((List<?>) article.get("seen")).contains(server.state.children.get(0).get("id")));
		}
	}

	@Test
	public void searchSchoolWithoutClass() throws Exception {
		View tab = banji(unbound("13700000010"));
		assertEquals(View.VISIBLE, tab.findViewById(R.id.btn_search_school).getVisibility());
		click(tab.findViewById(R.id.noticeTil7));
		next((Activity) tab.getContext(), SearchNearSchoolActivity.class);
	}

	/** Opens the homework list from the class tab and its first row; returns the detail screen. */
	NoticeDetailActivity homework(View tab) throws Exception {
		click(tab.findViewById(R.id.noticeTil4));
		NoticeListActivity list = next((Activity) tab.getContext(), NoticeListActivity.class);
		ListView rows = listView(list);
		waitFor(() -> rows.getAdapter().getCount() > 0 && shows(list, "作业一"));
		shadowOf(rows).populateItems();
		click(rows.getChildAt(rows.getHeaderViewsCount()));
		return next(list, NoticeDetailActivity.class);
	}

	@Test
	public void submitHomeworkWithPhoto() throws Exception {
		server.call("addarticle", "uid", "302", "type", "7", "class_id", "201", "title", "作业一", "content", "画一幅画");
		NoticeDetailActivity detail = homework(banji(parent("13700000004")));
		assertEquals("交作业", text(detail.getWindow().getDecorView(), R.id.textTil));
		click(detail, R.id.textTil);
		Intent started = shadowOf(detail).peekNextStartedActivityForResult().intent;
		PubPicActivity pub = next(detail, PubPicActivity.class);
		type(pub, R.id.edit_pub_photo, "我的画");
		click(pub, R.id.btn_title_save);
		assertEquals("请选择图片", toast());
		addPhoto(pub);
		click(pub, R.id.btn_title_save);
		waitFor(() -> pub.isFinishing());
		assertEquals("提交作业成功", toast());
		Map<String, Object> h = server.state.homework.get(0);
		assertEquals("我的画", h.get("content"));
		assertEquals(server.state.children.get(0).get("id"), h.get("child_id"));
		assertEquals(1, ((List<?>) h.get("photoinfo")).size());
		shadowOf(detail).receiveResult(started, shadowOf(pub).getResultCode(), null);
		assertTrue(detail.isFinishing());
	}

	@Test
	public void viewSubmittedHomework() throws Exception {
		server.call("addarticle", "uid", "302", "type", "7", "class_id", "201", "title", "作业一", "content", "画一幅画");
		String phone = parent("13700000005");
		server.call("addhomework", "uid", uid(phone), "child_id", "", "article_id", (String) server.state.articles.get(0).get("id"),
				"content", "交了一幅画", "photosinfo", "[\"" + photo() + "\"]");
		NoticeDetailActivity detail = homework(banji(phone));
		assertEquals("查看作业", text(detail.getWindow().getDecorView(), R.id.textTil));
		click(detail, R.id.textTil);
		HomeworkDetailActivity shown = next(detail, HomeworkDetailActivity.class);
		waitFor(() -> shows(shown, "交了一幅画"));
		assertEquals(View.VISIBLE, shown.findViewById(R.id.ll_attachment).getVisibility());
	}

	/** Taps the form's "add photo" cell, picks 相册 and hands back one small JPEG as the album picker's result. */
	void addPhoto(Activity pub) throws Exception {
		GridView grid = (GridView) pub.findViewById(R.id.grid_pub_photo);
		shadowOf(grid).populateItems();
		int last = grid.getAdapter().getCount() - 1;
		grid.performItemClick(grid.getChildAt(last), last, last);
		click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_left));
		Intent picker = shadowOf(pub).getNextStartedActivityForResult().intent;
		assertEquals(PhotosMainActivity.class.getName(), picker.getComponent().getClassName());
		File jpeg = File.createTempFile("photo", ".jpg");
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
		ImageBean bean = new ImageBean();
		bean.setPath(jpeg.getPath());
		HashMap<String, ImageBean> picked = new HashMap<String, ImageBean>();
		picked.put(jpeg.getPath(), bean);
		shadowOf(pub).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("ImageDetailBeanHm", picked));
	}

	String uid(String phone) {
		for (Map<String, Object> u : server.state.users) if (phone.equals(u.get("phone"))) return (String) u.get("id");
		return null;
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	static ListView listView(View v) {
		if (v instanceof ListView) return (ListView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				ListView l = listView(((ViewGroup) v).getChildAt(i));
				if (l != null) return l;
			}
		return null;
	}

	static ListView listView(Activity a) {
		return listView(a.getWindow().getDecorView());
	}

	/** True when a visible TextView under the view shows the text. */
	static boolean shows(View v, String text) {
		if (v.getVisibility() != View.VISIBLE) return false;
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
		return false;
	}

	static boolean shows(Activity a, String text) {
		return shows(a.getWindow().getDecorView(), text);
	}
}
