package com.quavolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavolia.model.banjiquan.ui.BanjiPhotosListActivity;
import com.quavolia.model.banjiquan.ui.NoticeDetailActivity;
import com.quavolia.model.banjiquan.ui.LeaveListActivity;
import com.quavolia.model.banjiquan.ui.NoticeListActivity;
import com.quavolia.model.growth.ui.PubPicActivity;
import com.quavolia.model.home.ui.MainActivity;
import com.quavolia.model.multpic.bean.ImageBean;
import com.quavolia.model.multpic.ui.PhotosMainActivity;
import com.quavolia.model.teacherbj.ui.BanjiKaoqinActivity;
import com.quavolia.model.teacherbj.ui.KaoqinStaticsActivity;
import com.quavolia.view.MessageDialog;
import com.quavolia.view.pulltorefresh.PullToRefreshListView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Teacher jobs D1-D5, D7 (issue 10), from the login as the seeded teacher. */
public class TeacherTest extends Harness {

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

	/** The row of the activity's pull-to-refresh list that shows the text. */
	static View row(Activity a, String text) {
		ListView list = (ListView) ((PullToRefreshListView) a.findViewById(R.id.ptr_listview)).f();
		for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
		throw new AssertionError("no row shows " + text);
	}

	/** Taps the publish form's "add photo" cell, picks 相册 and hands back one small JPEG as the album picker's result. */
	void addPhoto(PubPicActivity pub) throws Exception {
		GridView grid = (GridView) pub.findViewById(R.id.grid_pub_photo);
		shadowOf(grid).populateItems();
		int last = grid.getAdapter().getCount() - 1;
		grid.performItemClick(grid.getChildAt(last), last, last);
		click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_left));
		Intent picker = shadowOf(pub).getNextStartedActivityForResult().intent;
		assertEquals(PhotosMainActivity.class.getName(), picker.getComponent().getClassName());
		File jpeg = File.createTempFile("photo", ".jpg");
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
		ImageBean bean = new ImageBean();
		bean.setPath(jpeg.getPath());
		HashMap<String, ImageBean> picked = new HashMap<String, ImageBean>();
		picked.put(jpeg.getPath(), bean);
		shadowOf(pub).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("ImageDetailBeanHm", picked));
	}

	/** Taps the list's right title button, fills the publish form and sends it; the list then shows the new item. */
	void publish(Activity list, String title, boolean photo) throws Exception {
		click(list, R.id.textTil);
		PubPicActivity pub = next(list, PubPicActivity.class);
		type(pub, R.id.edit_pub_title, title);
		type(pub, R.id.edit_pub_photo, title + "的内容");
		if (photo) addPhoto(pub);
		click(pub, R.id.btn_title_save);
		waitFor(() -> pub.isFinishing());
		assertEquals("发布成功", toast());
		shadowOf(list).receiveResult(new Intent(list, PubPicActivity.class), shadowOf(pub).getResultCode(), null);
		waitFor(() -> shows(list, title));
	}

	@Test
	public void d1PublishNoticeAndAlbum() throws Exception {
		MainActivity main = login(TEACHER, PASSWORD, 1);
		click(main, R.id.kindergartenGongGaoLayout);
		NoticeListActivity notices = next(main, NoticeListActivity.class);
		publish(notices, "开学通知", false);

		click(main, R.id.banjiPhotosLayout);
		BanjiPhotosListActivity albums = next(main, BanjiPhotosListActivity.class);
		publish(albums, "春游", true);
		Map<String, Object> album = server.state.articles.get(1);
		assertEquals("10", album.get("type"));
		assertEquals(1, ((List<?>) album.get("photoinfo")).size());
	}

	@Test
	public void d2SeeReadersAndDelete() throws Exception {
		server.call("addarticle", "uid", "302", "type", "6", "class_id", "201", "title", "运动会", "content", "下周一");
		server.call("addarticle", "uid", "302", "type", "6", "class_id", "201", "title", "家长会", "content", "周五下午三点");
		String id = (String) server.state.articles.get(1).get("id");
		parent("13800000001");
		server.call("noticelog", "article_id", id, "child_id", (String) server.state.children.get(0).get("id"));
		MainActivity main = login(TEACHER, PASSWORD, 1);
		click(main, R.id.kindergartenGongGaoLayout);
		NoticeListActivity notices = next(main, NoticeListActivity.class);
		waitFor(() -> shows(notices, "家长会"));
		click(row(notices, "家长会"));
		NoticeDetailActivity detail = next(notices, NoticeDetailActivity.class);
		assertTrue(shows(detail, "小明"));
		click(detail, R.id.textTil);
		waitFor(() -> detail.isFinishing());
		assertEquals("删除成功", toast());
		assertEquals(1, server.state.articles.size());
		shadowOf(notices).receiveResult(new Intent(notices, NoticeDetailActivity.class), shadowOf(detail).getResultCode(), null);
		waitFor(() -> !shows(notices, "家长会") && shows(notices, "运动会"));
	}

	@Test
	public void d3SeeLeaveRequests() throws Exception {
		parent("13800000001");
		server.call("addleave", "uid", (String) server.state.users.get(2).get("id"), "child_id", (String) server.state.children.get(0).get("id"),
				"starttime", "2025-3-3", "endtime", "2025-3-4", "causation", "2", "type", "1", "note", "已就医");
		MainActivity main = login(TEACHER, PASSWORD, 1);
		click(main, R.id.banjiParentLeaveLayout);
		LeaveListActivity leaves = next(main, LeaveListActivity.class);
		waitFor(() -> shows(leaves, "小明"));
		assertTrue(shows(leaves, "病假-发烧"));
		assertTrue(shows(leaves, "已就医"));
	}

	/** Taps the first child's cell of the attendance grid (toggles present/absent). */
	void tapFirstChild(KaoqinStaticsActivity kaoqin) {
		GridView grid = (GridView) kaoqin.findViewById(R.id.daily_list);
		shadowOf(grid).populateItems();
		click(grid.getChildAt(0));
	}

	@Test
	public void d4RecordAttendanceChangeItAndMoveDay() throws Exception {
		parent("13800000001");
		String child = (String) server.state.children.get(0).get("id");
		server.call("addleave", "uid", (String) server.state.users.get(2).get("id"), "child_id", child,
				"starttime", "2025-3-3", "endtime", "2025-3-4", "causation", "1", "type", "1", "note", "");
		MainActivity main = login(TEACHER, PASSWORD, 1);
		click(main, R.id.kaoqinStaticLayout);
		BanjiKaoqinActivity banji = next(main, BanjiKaoqinActivity.class);
		waitFor(() -> shows(banji, "(1)"));
		click(banji, R.id.kaoqinStaticLayout);
		KaoqinStaticsActivity kaoqin = next(banji, KaoqinStaticsActivity.class);
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
		click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok)); // 本班孩子是否全勤? 是
		tapFirstChild(kaoqin); // 小明 absent
		click(kaoqin, R.id.btnSubmit);
		waitFor(() -> "提交成功".equals(toast()));
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		assertEquals("2", server.state.attendance.get(today).get(child));

		click(banji, R.id.kaoqinStaticLayout);
		KaoqinStaticsActivity again = next(banji, KaoqinStaticsActivity.class);
		waitFor(() -> "修改".equals(((TextView) again.findViewById(R.id.btnSubmit)).getText().toString()));
		tapFirstChild(again); // 小明 present after all
		click(again, R.id.btnSubmit);
		waitFor(() -> "修改成功".equals(toast()));
		assertEquals("1", server.state.attendance.get(today).get(child));

		click(again, R.id.fullAttendcaenceBtn); // 前三天
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, -3);
		String before = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
		waitFor(() -> "发送".equals(((TextView) again.findViewById(R.id.btnSubmit)).getText().toString()));
		assertTrue(shows(again, before));
		click(again, R.id.btnSubmit);
		waitFor(() -> "提交成功".equals(toast()) && server.state.attendance.containsKey(before));
	}
}
