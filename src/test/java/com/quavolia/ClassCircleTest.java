/*
 * Drives the parent's class tab end to end under Robolectric. Each test seeds the test server
 * through server.call and then logs a parent in through banji, which switches the main tab host to
 * the class tab and returns the fragment's view. The test then taps tiles and follows each started
 * screen with next. Assertions check the rendered views and also the server's recorded lists
 * (bindings, articles, homework, growups, leaves), so a test proves both what a screen shows and
 * what request it sent. The homework and pickDate helpers are shared steps. listView exists
 * because the list screens give no direct handle on their ListView, so it searches the decor view.
 */
package com.quavolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavolia.config.StoragePaths;
import com.quavolia.model.banjiquan.data.ClassInfo;
import com.quavolia.model.banjiquan.data.SchoolClassInfo;
import com.quavolia.model.banjiquan.ui.ApplyLeaveActivity;
import com.quavolia.model.banjiquan.ui.BanjiHomeFragment;
import com.quavolia.model.banjiquan.ui.BanjiPhotosListActivity;
import com.quavolia.model.banjiquan.ui.HomeworkDetailActivity;
import com.quavolia.model.banjiquan.ui.KaoqinActivity;
import com.quavolia.model.banjiquan.ui.LeaveListActivity;
import com.quavolia.model.banjiquan.ui.NoticeDetailActivity;
import com.quavolia.model.banjiquan.ui.NoticeListActivity;
import com.quavolia.model.find.ui.SchoolDetailActivity;
import com.quavolia.model.find.ui.SearchNearSchoolActivity;
import com.quavolia.model.growth.ui.GrowthDetailActivity;
import com.quavolia.model.growth.ui.PubPicActivity;
import com.quavolia.model.home.ui.MainActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Class circle jobs for parents, from the login through the class tab. */
public class ClassCircleTest extends Harness {

	/** Logs the parent in and opens the class tab; returns its view. */
	View banji(String phone) throws Exception {
		// The phone must already be registered, through unbound or parent. The returned activity
		// hosts the tab whose fragment is read below.
		MainActivity main = login(phone, PASSWORD, 0);
		((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag(MainActivity.TAB_BANJI);
		// FragmentTabHost commits its fragment transaction, and that commit runs on the main
		// looper. Idling the looper lets findFragmentByTag find the fragment and getView return
		// its root.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// The caller gets a view, not the fragment, and reaches the hosting activity through
		// tab.getContext().
		return ((BanjiHomeFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_BANJI)).getView();
	}

	/** Registers a parent whose child has no class yet. */
	String unbound(String phone) {
		// No class id is sent, so the child has no binding and the class tab opens in its unbound
		// state, as searchSchoolWithoutClass checks.
		server.call("register", "phone", phone, "code", code(phone), "password", PASSWORD, "childname", "小红", "birthday", "2021-5-1", "sex", "2", "role_id", "6");
		return phone;
	}

	@Test
	public void bindWithCodeAndApplyToJoin() throws Exception {
		// Seeds a photo article for school 101, the school that the bind code below leads to.
		server.call("addarticle", "uid", "301", "type", "13", "school_id", "101", "title", "园景", "photosinfo", "[\"" + photo() + "\"]");
		View tab = banji(unbound("13700000001"));
		MainActivity main = (MainActivity) tab.getContext();
		// With the code field empty, the bind button only shows the prompt toast and starts
		// nothing.
		click(tab.findViewById(R.id.bindBtn));
		assertEquals("请输入班级绑定号码", toast());
		((TextView) tab.findViewById(R.id.bindCodeInput)).setText("880202");
		click(tab.findViewById(R.id.bindBtn));
		// A known code does not bind at once; it opens the school detail screen, whose button asks
		// for confirmation.
		SchoolDetailActivity detail = next(main, SchoolDetailActivity.class);
		click(detail, R.id.button);
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("你确定加入麦芽幼儿园(南山园) 中一班 吗？", text(confirm.getWindow().getDecorView(), R.id.dialog_message_instruction));
		click(confirm.findViewById(R.id.btn_ok));
		// The result dialog replaces the confirm dialog only after the request returns. So the
		// test waits for a different latest dialog instead of reading it straight away.
		waitFor(() -> ShadowDialog.getLatestDialog() != confirm);
		assertEquals("申请绑定已提交，等待老师审核", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_message_instruction));
		// The request is stored as the first binding on the server, with the class the code leads
		// to (202) and status "3".
		Map<String, Object> b = server.state.bindings.get(0);
		assertEquals("202", b.get("class_id"));
		assertEquals("3", b.get("status"));
	}

	@Test
	public void joinAClassWhoseSchoolIsNotGiven() throws Exception {
		// Built by hand with a class but no school info. The confirm text then leaves out the
		// school name but keeps the leading space, as the assertion expects.
		SchoolClassInfo bound = new SchoolClassInfo();
		bound.classInfo = new ClassInfo();
		bound.classInfo.className = "中一班";
		// The bound class reaches the detail screen only through the "GetBoundBean" extra.
		SchoolDetailActivity detail = launch(SchoolDetailActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), SchoolDetailActivity.class).putExtra("GetBoundBean", bound));
		click(detail, R.id.button);
		assertEquals("你确定加入 中一班 吗？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_message_instruction));
	}

	@Test
	public void switchClass() throws Exception {
		String phone = parent("13700000002");
		String uid = uid(phone);
		// Adds a second child (children index 1) and binds it to class 205. childbound then sets
		// is_bound on that binding, which is index 1 because the parent's own binding comes first,
		// so the parent has two classes to switch between.
		server.call("addchild", "uid", uid, "childname", "小刚", "birthday", "2019-1-1", "sex", "1");
		server.call("classbound", "id", uid, "child_id", (String) server.state.children.get(1).get("id"), "class_id", "205");
		server.call("childbound", "id", (String) server.state.bindings.get(1).get("id"), "is_bound", "1");
		View tab = banji(phone);
		// By default the header shows the school of the first class.
		assertEquals("麦芽幼儿园(南山园)", text(tab, R.id.schoolNameText));
		click(tab.findViewById(R.id.textTil));
		// The title opens a popup listing the bound classes. populateItems makes the ListView
		// create its row views, which getChildAt needs in order to return a row.
		ListView options = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview_options);
		shadowOf(options).populateItems();
		// Row 1 is the second class, and the header must switch to its school.
		click(options.getChildAt(1));
		assertEquals("麦芽幼儿园(福田园)", text(tab, R.id.schoolNameText));
	}

	@Test
	public void browseAndOpenArticles() throws Exception {
		View tab = banji(parent("13700000003"));
		Activity main = (Activity) tab.getContext();
		click(tab.findViewById(R.id.noticeTil1));
		next(main, NoticeListActivity.class);
		// With no articles on the server yet, the list reports that it is empty through a toast.
		waitFor(() -> "暂无数据".equals(toast()));
		// types and tiles are parallel arrays: tile i must list the article of types[i]. The
		// articles are added in the same order, so server.state.articles.get(i) is the one opened
		// in pass i.
		String[] types = {"6", "7", "9", "8"};
		for (String type : types)
			server.call("addarticle", "uid", "302", "type", type, "class_id", "201", "title", "标题" + type, "content", "内容" + type);
		int[] tiles = {R.id.noticeTil1, R.id.noticeTil4, R.id.noticeTil2, R.id.noticeTil5};
		for (int n = 0; n < 4; n++) {
			final int i = n;
			click(tab.findViewById(tiles[i]));
			NoticeListActivity list = next(main, NoticeListActivity.class);
			ListView rows = listView(list);
			// The list fills after a request, so the wait needs both a row and the expected title
			// before it taps.
			waitFor(() -> rows.getAdapter().getCount() > 0 && shows(list, "标题" + types[i]));
			shadowOf(rows).populateItems();
			// Header views come first among the ListView's children, so the first data row sits at
			// index getHeaderViewsCount().
			click(rows.getChildAt(rows.getHeaderViewsCount()));
			NoticeDetailActivity detail = next(list, NoticeDetailActivity.class);
			assertTrue(shows(detail, "内容" + types[i]));
			Map<String, Object> article = server.state.articles.get(i);
			// Opening a detail should add the first child's id to the article's seen list. The
			// request runs after the screen opens, hence the wait.
			waitFor(() -> ((List<?>) article.get("seen")).contains(server.state.children.get(0).get("id")));
		}
	}

	@Test
	public void searchSchoolWithoutClass() throws Exception {
		View tab = banji(unbound("13700000010"));
		// Without a class, the tab offers the school search button.
		assertEquals(View.VISIBLE, tab.findViewById(R.id.btn_search_school).getVisibility());
		click(tab.findViewById(R.id.noticeTil7));
		next((Activity) tab.getContext(), SearchNearSchoolActivity.class);
	}

	/** Opens the homework list from the class tab and its first row; returns the detail screen. */
	NoticeDetailActivity homework(View tab) throws Exception {
		// The wait below succeeds only once a row titled 作业一 shows, so a homework article with
		// that title must be on the server first.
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
		// No homework has been handed in yet, so the detail's title action offers to submit.
		assertEquals("交作业", text(detail.getWindow().getDecorView(), R.id.textTil));
		click(detail, R.id.textTil);
		// peek leaves the intent queued for next() while the test keeps it, so receiveResult can
		// later hand the publish screen's result back.
		Intent started = shadowOf(detail).peekNextStartedActivityForResult().intent;
		PubPicActivity pub = next(detail, PubPicActivity.class);
		type(pub, R.id.edit_pub_photo, "我的画");
		// Text without a photo is refused with a toast, and nothing reaches the server.
		click(pub, R.id.btn_title_save);
		assertEquals("请选择图片", toast());
		addPhoto(pub);
		click(pub, R.id.btn_title_save);
		waitFor(() -> pub.isFinishing());
		assertEquals("提交作业成功", toast());
		Map<String, Object> h = server.state.homework.get(0);
		assertEquals("我的画", h.get("content"));
		// The homework is filed under the parent's first child.
		assertEquals(server.state.children.get(0).get("id"), h.get("child_id"));
		assertEquals(1, ((List<?>) h.get("photoinfo")).size());
		// Delivering the publish screen's result code makes the detail screen finish.
		shadowOf(detail).receiveResult(started, shadowOf(pub).getResultCode(), null);
		assertTrue(detail.isFinishing());
	}

	@Test
	public void viewSubmittedHomework() throws Exception {
		server.call("addarticle", "uid", "302", "type", "7", "class_id", "201", "title", "作业一", "content", "画一幅画");
		String phone = parent("13700000005");
		// Homework already exists for this article, so the detail screen offers to view it rather
		// than submit.
		server.call("addhomework", "uid", uid(phone), "child_id", "", "article_id", (String) server.state.articles.get(0).get("id"),
				"content", "交了一幅画", "photosinfo", "[\"" + photo() + "\"]");
		NoticeDetailActivity detail = homework(banji(phone));
		assertEquals("查看作业", text(detail.getWindow().getDecorView(), R.id.textTil));
		for (int i = 0; i < 2; i++) { // the second time the picture is already loaded
			click(detail, R.id.textTil);
			HomeworkDetailActivity shown = next(detail, HomeworkDetailActivity.class);
			// The photo loads after the text, so both must be present before the attachment check.
			waitFor(() -> shows(shown, "交了一幅画") && ((ImageView) shown.findViewById(R.id.iv_photo)).getDrawable() != null);
			assertEquals(View.VISIBLE, shown.findViewById(R.id.ll_attachment).getVisibility());
		}
	}

	@Test
	public void albumSaveAndForward() throws Exception {
		server.call("addarticle", "uid", "302", "type", "10", "class_id", "201", "content", "春游", "photosinfo", "[\"" + photo() + "\"]");
		View tab = banji(parent("13700000006"));
		click(tab.findViewById(R.id.noticeTil3));
		BanjiPhotosListActivity list = next((Activity) tab.getContext(), BanjiPhotosListActivity.class);
		ListView rows = listView(list);
		waitFor(() -> rows.getAdapter().getCount() > 0);
		shadowOf(rows).populateItems();
		click(rows.getChildAt(rows.getHeaderViewsCount()));
		GrowthDetailActivity detail = next(list, GrowthDetailActivity.class);
		assertTrue(shows(detail, "春游"));
		click(detail, R.id.item_operation);
		// The left button of the operation dialog saves the photo; the right button, used below,
		// forwards it into the child's growth records.
		click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_left));
		waitFor(() -> toast().startsWith("图片已保存在"));
		// The saved photo is expected in the download directory under the name p.jpg.
		assertTrue(new File(StoragePaths.DOWNLOAD_DIR, "p.jpg").exists());
		click(detail, R.id.item_operation);
		click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_right));
		waitFor(() -> "转发成功".equals(toast()));
		Map<String, Object> g = server.state.growups.get(0);
		assertEquals(server.state.children.get(0).get("id"), g.get("child_id"));
		assertEquals(1, ((List<?>) g.get("photoinfo")).size());
	}

	@Test
	public void attendanceCalendar() throws Exception {
		String phone = parent("13700000007");
		// Today's date is formatted with the same pattern that the month and day checks below
		// slice. The seeded attendance marks the first child as arrived.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		server.call("addattendance", "date", today, "data", "[{\"child_id\":\"" + server.state.children.get(0).get("id") + "\",\"is_arrive\":\"1\"}]");
		View tab = banji(phone);
		click(tab.findViewById(R.id.kaoqinTil));
		KaoqinActivity kaoqin = next((Activity) tab.getContext(), KaoqinActivity.class);
		// Month taken from the formatted date: substring(5, 7) gives a part such as "03", which
		// parses to 3 and yields the header "3月考勤".
		waitFor(() -> shows(kaoqin, Integer.parseInt(today.substring(5, 7)) + "月考勤"));
		ViewGroup calendar = (ViewGroup) kaoqin.findViewById(R.id.cc_calendar);
		// The day part drops its leading zero to match the cell text: "09" becomes "9".
		String day = String.valueOf(Integer.parseInt(today.substring(8)));
		// Walks every cell of every calendar row. Exactly one cell, today's, must be selected.
		int marked = 0;
		for (int r = 0; r < calendar.getChildCount(); r++)
			for (int c = 0; c < ((ViewGroup) calendar.getChildAt(r)).getChildCount(); c++) {
				TextView cell = (TextView) ((ViewGroup) calendar.getChildAt(r)).getChildAt(c);
				if (cell.isSelected()) {
					marked++;
					assertEquals(day, cell.getText().toString());
				}
			}
		assertEquals(1, marked);
	}

	/** Sets the date on the date picker dialog that the view opens, and confirms it. */
	void pickDate(Activity a, int id, Calendar date) {
		click(a, id);
		// The view's click opens a DatePickerDialog, the latest dialog shown.
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Calendar.MONTH and DatePicker both count months from zero, so the values pass through
		// unchanged.
		picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
		click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
	}

	@Test
	public void applyForLeave() throws Exception {
		View tab = banji(parent("13700000008"));
		click(tab.findViewById(R.id.requestTil));
		ApplyLeaveActivity leave = next((Activity) tab.getContext(), ApplyLeaveActivity.class);
		// The start date is set three days ahead while the end keeps the screen's preset, so
		// submitting is refused with the start-before-end toast.
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, 3);
		pickDate(leave, R.id.tv_start_date, day);
		click(leave, R.id.btn_title_right);
		assertEquals("请确认开始日期小于结束日期", toast());
		// The end date is one day after the start.
		day.add(Calendar.DATE, 1);
		pickDate(leave, R.id.tv_end_date, day);
		click(leave, R.id.ll_reason);
		// The reason at list index 1 is stored as causation "2", as asserted below.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		type(leave, R.id.et_remark, "在家休息");
		click(leave, R.id.btn_title_right);
		waitFor(() -> leave.isFinishing());
		assertEquals("提交成功!", toast());
		Map<String, Object> v = server.state.leaves.get(0);
		// day now holds the end date; stepping it back one day gives the start date that was
		// picked.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), v.get("endtime"));
		day.add(Calendar.DATE, -1);
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), v.get("starttime"));
		assertEquals("2", v.get("causation"));
		assertEquals("1", v.get("type"));
		assertEquals("201", v.get("class_id"));
		assertEquals("在家休息", v.get("note"));
	}

	@Test
	public void leaveRecords() throws Exception {
		String phone = parent("13700000009");
		// The seeded start date is unpadded, and the list is expected to show it zero-padded.
		// Causation "2" is expected to appear as the reason label asserted below.
		server.call("addleave", "uid", uid(phone), "child_id", "", "starttime", "2025-3-3", "endtime", "2025-3-4", "note", "去医院",
				"causation", "2", "type", "1");
		View tab = banji(phone);
		click(tab.findViewById(R.id.requestTil));
		ApplyLeaveActivity leave = next((Activity) tab.getContext(), ApplyLeaveActivity.class);
		click(leave, R.id.textTil);
		LeaveListActivity list = next(leave, LeaveListActivity.class);
		waitFor(() -> shows(list, "去医院"));
		assertTrue(shows(list, "病假-发烧"));
		assertTrue(shows(list, "2025-03-03"));
	}

	String uid(String phone) {
		// Looks up the registered user by phone through user() and returns its server id.
		return (String) user(phone).get("id");
	}

	/**
	 * A depth-first search that returns the first ListView in child order, or null when there is
	 * none. The search stops at the first list it finds, so a ListView nested inside it is never
	 * reached.
	 */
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
		// Starts from the decor view so that list views in any part of the window are searched.
		return listView(a.getWindow().getDecorView());
	}
}
