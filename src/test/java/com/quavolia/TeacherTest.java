/*
 * Runs the teacher's screens end to end against the test server. Each test seeds what it needs
 * with server.call and logs in through login, whose third argument is 1 for the teacher and 0 for
 * a parent here. It then drives views with click, type and next, and checks both what the screens
 * show and what landed in server.state. Screen text, toasts and images that may lag a click are
 * awaited with waitFor. The helpers tapFirstChild and applicant build attendance and join-request
 * state.
 */
package com.quavolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.quavolia.model.banjiquan.ui.BanjiPhotosListActivity;
import com.quavolia.model.banjiquan.ui.LeaveListActivity;
import com.quavolia.model.banjiquan.ui.NoticeDetailActivity;
import com.quavolia.model.banjiquan.ui.NoticeListActivity;
import com.quavolia.model.growth.ui.PubPicActivity;
import com.quavolia.model.home.ui.MainActivity;
import com.quavolia.model.teacherbj.ui.ApplyBoundListActivity;
import com.quavolia.model.teacherbj.ui.BanjiKaoqinActivity;
import com.quavolia.model.teacherbj.ui.KaoqinStaticsActivity;
import com.quavolia.view.MessageDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Teacher jobs, from the login as the seeded teacher. */
public class TeacherTest extends StaffSteps {
	@Test
	public void publishNoticeAndAlbum() throws Exception {
		MainActivity main = login(TEACHER, PASSWORD, 1);
		click(main, R.id.kindergartenGongGaoLayout);
		NoticeListActivity notices = next(main, NoticeListActivity.class);
		publish(notices, "开学通知", false);

		click(main, R.id.banjiPhotosLayout);
		BanjiPhotosListActivity albums = next(main, BanjiPhotosListActivity.class);
		// Passing true here yields an article whose photoinfo holds one entry, as checked below;
		// the notice above was published with false.
		publish(albums, "春游", true);
		// Index 1 is the album because the notice was published first and sits at index 0; "10" is
		// the type the album is stored with.
		Map<String, Object> album = server.state.articles.get(1);
		assertEquals("10", album.get("type"));
		assertEquals(1, ((List<?>) album.get("photoinfo")).size());
	}

	@Test
	public void publishRecipeThatParentsFindUnderRecipe() throws Exception {
		// The parent is registered before the teacher logs in, and the returned phone is used for
		// the parent's own login below.
		String phone = parent("13800000001");
		MainActivity main = login(TEACHER, PASSWORD, 1);
		click(main, R.id.banjiShipuLayout); // 食谱
		publish(next(main, NoticeListActivity.class), "午餐", true);
		// The recipe is the only article, so it is at index 0, stored with type "9".
		assertEquals("9", server.state.articles.get(0).get("type"));

		MainActivity parent = login(phone, PASSWORD, 0);
		click(tab(parent, MainActivity.TAB_BANJI).findViewById(R.id.noticeTil2)); // 食谱
		NoticeListActivity recipes = next(parent, NoticeListActivity.class);
		// Waits for both the row and its logo drawable, so the tap below opens the detail only
		// after the list has loaded the picture.
		waitFor(() -> shows(recipes, "午餐") && ((ImageView) row(recipes, R.id.ptr_listview, "午餐").findViewById(R.id.logo)).getDrawable() != null);
		click(row(recipes, R.id.ptr_listview, "午餐")); // its picture already loaded
		ImageView photo = (ImageView) next(recipes, NoticeDetailActivity.class).findViewById(R.id.iv_photo);
		waitFor(() -> photo.getDrawable() != null);
	}

	@Test
	public void publishRefusesNoticeWithoutContentAndAlbumWithoutPhoto() throws Exception {
		MainActivity main = login(TEACHER, PASSWORD, 1);
		click(main, R.id.kindergartenGongGaoLayout);
		NoticeListActivity notices = next(main, NoticeListActivity.class);
		click(notices, R.id.textTil);
		PubPicActivity notice = next(notices, PubPicActivity.class);
		type(notice, R.id.edit_pub_title, "只有标题");
		click(notice, R.id.btn_title_save);
		assertEquals("请输入内容", toast());

		// The notice editor is left open: the album flow starts again from the main screen, and
		// both editors are checked below as still running.
		click(main, R.id.banjiPhotosLayout);
		BanjiPhotosListActivity albums = next(main, BanjiPhotosListActivity.class);
		click(albums, R.id.textTil);
		PubPicActivity album = next(albums, PubPicActivity.class);
		type(album, R.id.edit_pub_photo, "没有照片");
		click(album, R.id.btn_title_save);
		assertEquals("请选择图片", toast());
		assertFalse(notice.isFinishing() || album.isFinishing());
		// Neither refused form sent anything, so the server holds no article.
		assertTrue(server.state.articles.isEmpty());
	}

	@Test
	public void seeReadersAndDelete() throws Exception {
		server.call("addarticle", "uid", "302", "type", "6", "class_id", "201", "title", "运动会", "content", "下周一");
		server.call("addarticle", "uid", "302", "type", "6", "class_id", "201", "title", "家长会", "content", "周五下午三点");
		// Index 1 is the second notice, 家长会, whose detail is opened below.
		String id = (String) server.state.articles.get(1).get("id");
		parent("13800000001");
		// Logs a read of that notice by the first child, so the detail screen lists the child as a
		// reader, shown as 小明.
		server.call("noticelog", "article_id", id, "child_id", (String) server.state.children.get(0).get("id"));
		MainActivity main = login(TEACHER, PASSWORD, 1);
		click(main, R.id.kindergartenGongGaoLayout);
		NoticeListActivity notices = next(main, NoticeListActivity.class);
		waitFor(() -> shows(notices, "家长会"));
		click(row(notices, R.id.ptr_listview, "家长会"));
		NoticeDetailActivity detail = next(notices, NoticeDetailActivity.class);
		assertTrue(shows(detail, "小明"));
		// On the detail screen this button deletes the notice; the screen then finishes with a
		// toast and leaves one article on the server.
		click(detail, R.id.textTil);
		waitFor(() -> detail.isFinishing());
		assertEquals("删除成功", toast());
		assertEquals(1, server.state.articles.size());
		// Hands the detail's result code back to the list as onActivityResult, which Robolectric
		// does not do by itself, so the list reloads without the deleted notice.
		shadowOf(notices).receiveResult(new Intent(notices, NoticeDetailActivity.class), shadowOf(detail).getResultCode(), null);
		waitFor(() -> !shows(notices, "家长会") && shows(notices, "运动会"));
	}

	@Test
	public void seeLeaveRequests() throws Exception {
		parent("13800000001");
		// The leave is filed by the third seeded user, the parent just registered, for the first
		// child; the list is expected to show its causation label and the note 已就医.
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
		// Makes the grid create its item views; without it getChildAt(0) has no view to click.
		shadowOf(grid).populateItems();
		click(grid.getChildAt(0));
	}

	@Test
	public void recordAttendanceChangeItAndMoveDay() throws Exception {
		parent("13800000001");
		String child = (String) server.state.children.get(0).get("id");
		server.call("addleave", "uid", (String) server.state.users.get(2).get("id"), "child_id", child,
				"starttime", "2025-3-3", "endtime", "2025-3-4", "causation", "1", "type", "1", "note", "");
		MainActivity main = login(TEACHER, PASSWORD, 1);
		click(main, R.id.kaoqinStaticLayout);
		BanjiKaoqinActivity banji = next(main, BanjiKaoqinActivity.class);
		// Waits until the class attendance screen has loaded its data before opening the daily
		// grid.
		waitFor(() -> shows(banji, "(1)"));
		click(banji, R.id.kaoqinStaticLayout);
		KaoqinStaticsActivity kaoqin = next(banji, KaoqinStaticsActivity.class);
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
		click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok)); // 本班孩子是否全勤? 是
		// After the all-present answer this first tap marks 小明 absent; the server then holds "2"
		// for that child today, and a second tap below turns it back to "1".
		tapFirstChild(kaoqin); // 小明 absent
		click(kaoqin, R.id.btnSubmit);
		waitFor(() -> "提交成功".equals(toast()));
		// Attendance is keyed by the device's date in yyyy-MM-dd form, then by child id.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		assertEquals("2", server.state.attendance.get(today).get(child));

		click(banji, R.id.kaoqinStaticLayout);
		KaoqinStaticsActivity again = next(banji, KaoqinStaticsActivity.class);
		// Because today already has a record, the screen opens in edit mode, showing 修改 on the
		// submit button, and a resubmit answers 修改成功.
		waitFor(() -> "修改".equals(((TextView) again.findViewById(R.id.btnSubmit)).getText().toString()));
		tapFirstChild(again); // 小明 present after all
		click(again, R.id.btnSubmit);
		waitFor(() -> "修改成功".equals(toast()));
		assertEquals("1", server.state.attendance.get(today).get(child));

		click(again, R.id.fullAttendcaenceBtn); // 前三天
		// Picks the first entry of the day list dialog, which moves the screen three days back, as
		// the date computed below expects.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, -3);
		String before = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
		// The button text 发送 shows the screen has switched to a day with no record yet, so
		// submitting creates a new entry for that date.
		waitFor(() -> "发送".equals(((TextView) again.findViewById(R.id.btnSubmit)).getText().toString()));
		assertTrue(shows(again, before));
		click(again, R.id.btnSubmit);
		waitFor(() -> "提交成功".equals(toast()) && server.state.attendance.containsKey(before));
	}

	/** Registers a parent whose child asks to join class 201; returns the phone. */
	String applicant(String phone, String child) {
		// Registers with the code the test server issued for this phone; the child just created is
		// the last one in children, and its first family member files the request to join class
		// 201.
		server.call("register", "phone", phone, "code", code(phone), "password", PASSWORD, "childname", child, "birthday", "2021-3-5", "sex", "1", "role_id", "5");
		Map<String, Object> c = server.state.children.get(server.state.children.size() - 1);
		server.call("classbound", "id", ((List<?>) c.get("family")).get(0).toString(), "child_id", (String) c.get("id"), "class_id", "201");
		return phone;
	}

	@Test
	public void approveAndRejectBinding() throws Exception {
		String red = applicant("13800000001", "小红");
		applicant("13800000002", "小刚");
		MainActivity main = login(TEACHER, PASSWORD, 1);
		click(main, R.id.banjiApplyBoundLayout);
		ApplyBoundListActivity apply = next(main, ApplyBoundListActivity.class);
		// The row text joins the family member's label and the class name; class 201 shows as 小一班,
		// as checked at the end.
		waitFor(() -> shows(apply, "小红爸爸申请加入小一班") && shows(apply, "小刚"));
		click(row(apply, R.id.apply_list, "小红").findViewById(R.id.agreebtn));
		waitFor(() -> "提交成功".equals(toast()) && !shows(apply, "小红"));
		click(row(apply, R.id.apply_list, "小刚").findViewById(R.id.disagreebtn));
		waitFor(() -> !shows(apply, "小刚"));
		// Bindings keep the order of the requests: the approved 小红 gets status "1", the refused 小刚
		// gets "2".
		assertEquals("1", server.state.bindings.get(0).get("status"));
		assertEquals("2", server.state.bindings.get(1).get("status"));

		MainActivity parent = login(red, PASSWORD, 0);
		// After approval the parent's current child belongs to class 201.
		assertEquals("201", parent.getChildClassId());
		assertEquals("小一班", parent.getCurrentChild().className);
	}

	@Test
	public void browseSchoolNoticesNewsAndAlbum() throws Exception {
		server.call("addarticle", "uid", "301", "type", "5", "school_id", "101", "title", "园区停水", "content", "周三停水");
		server.call("addarticle", "uid", "301", "type", "11", "school_id", "101", "title", "六一汇演", "content", "精彩回顾");
		// The album entry has an empty title, so it is found below by its content 秋游照片.
		server.call("addarticle", "uid", "301", "type", "13", "school_id", "101", "title", "", "content", "秋游照片");
		MainActivity main = login(TEACHER, PASSWORD, 1);
		((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag(MainActivity.TAB_TEACHER_YUANQU);
		// Lets the tab switch finish so the school tab's views exist before they are clicked.
		shadowOf(Looper.getMainLooper()).idle();
		click(main, R.id.notice);
		NoticeListActivity notices = next(main, NoticeListActivity.class);
		waitFor(() -> shows(notices, "园区停水"));
		click(main, R.id.article);
		NoticeListActivity news = next(main, NoticeListActivity.class);
		waitFor(() -> shows(news, "六一汇演"));
		click(main, R.id.album);
		// Each of the three entries opens its own list screen from the same main activity.
		BanjiPhotosListActivity album = next(main, BanjiPhotosListActivity.class);
		waitFor(() -> shows(album, "秋游照片"));
	}
}
