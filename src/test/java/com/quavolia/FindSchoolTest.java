/*
 * Exercises the Find tab as a parent. The find helper logs in and opens one entry of the tab, and
 * the school helper opens the detail screen of the first hot school. rows renders every adapter
 * position through getView, so it reads rows that are not laid out on screen. popup and pick read
 * only the most recent popup window from the application's shadow. The last test also logs in as
 * the principal to check that the visit request reaches the principal's list.
 */
package com.quavolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.quavolia.model.banjiquan.ui.NoticeDetailActivity;
import com.quavolia.model.banjiquan.ui.NoticeListActivity;
import com.quavolia.model.find.ui.ApplyVisitorActivity;
import com.quavolia.model.find.ui.MapActivity;
import com.quavolia.model.find.ui.SchoolDetailActivity;
import com.quavolia.model.find.ui.SearchNearSchoolActivity;
import com.quavolia.model.find.ui.ShcoolIntroduceActivity;
import com.quavolia.model.home.ui.MainActivity;
import com.quavolia.model.schoolmanager.ui.ApplyVisitorListActivity;
import com.quavolia.request.Item;
import com.quavolia.view.pulltorefresh.PullToRefreshListView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Find a school, as a parent. */
public class FindSchoolTest extends Harness {
	/** Logs in as a new parent and taps an entry of the Find tab. */
	private <T extends Activity> T find(String phone, int entry, Class<T> cls) throws Exception {
		// parent registers the phone and returns it, so each test gets a fresh account.
		MainActivity main = login(parent(phone), PASSWORD, 0);
		// Finds the entry inside the Find tab's view and taps it, then follows the activity that
		// the tap starts.
		click(tab(main, MainActivity.TAB_FIND).findViewById(entry));
		return next(main, cls);
	}

	/** The rows' texts (view id) of a list. */
	private static String rows(ListView list, int id) {
		// Each title is followed by ';', so a one-row list gives "title;" and an empty list gives
		// "".
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			s.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText()).append(';');
		return s.toString();
	}

	private static ListView list(Activity activity, int id) {
		// The pull-to-refresh wrapper holds the ListView, and the adapter belongs to that
		// ListView.
		return ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
	}

	/** The options of the popup now showing, as "a;b;". */
	private static String popup() {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Returns "" when no popup was shown or the latest one was dismissed. That lets waitFor
		// keep polling until the expected options appear.
		return popup == null || !popup.isShowing() ? "" : rows((ListView) popup.getContentView().findViewById(R.id.listview_options), R.id.title);
	}

	/** Taps the option of the popup now showing. */
	private void pick(String option) {
		ListView options = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview_options);
		// Compares title texts exactly and clicks a freshly built row. If no option matches, the
		// test fails with the option as its message.
		for (int i = 0; i < options.getAdapter().getCount(); i++) {
			View row = options.getAdapter().getView(i, null, options);
			if (option.equals(((TextView) row.findViewById(R.id.title)).getText().toString())) {
				click(row);
				return;
			}
		}
		fail(option);
	}

	@Test
	public void schoolNewsAndActivities() throws Exception {
		// Seeds type 11 articles for schools 101 and 103 and a type 12 article for school 101. The
		// first entry must list only the type 11 article of school 101, and the second entry only
		// the type 12 one.
		server.call("addarticle", "uid", "301", "type", "11", "school_id", "101", "title", "六一游园会", "content", "欢迎家长参加");
		server.call("addarticle", "uid", "301", "type", "12", "school_id", "101", "title", "亲子运动会", "content", "周六上午");
		server.call("addarticle", "uid", "301", "type", "11", "school_id", "103", "title", "别园动态", "content", "");
		NoticeListActivity news = find("13700000001", R.id.btn1, NoticeListActivity.class);
		ListView list = list(news, R.id.ptr_listview);
		waitFor(() -> list.getAdapter().getCount() > 0);
		assertEquals("六一游园会;", rows(list, R.id.title));
		click(list.getAdapter().getView(0, null, list));
		next(news, NoticeDetailActivity.class);

		// Logs in again to get a fresh main activity for the second entry.
		MainActivity main = login("13700000001", PASSWORD, 0);
		click(tab(main, MainActivity.TAB_FIND).findViewById(R.id.btn2));
		NoticeListActivity activities = next(main, NoticeListActivity.class);
		ListView list2 = list(activities, R.id.ptr_listview);
		waitFor(() -> list2.getAdapter().getCount() > 0);
		assertEquals("亲子运动会;", rows(list2, R.id.title));
	}

	@Test
	public void searchHotListRegionsAndKeyword() throws Exception {
		SearchNearSchoolActivity search = find("13700000002", R.id.btn3, SearchNearSchoolActivity.class);
		ListView hot = (ListView) search.findViewById(R.id.school_list);
		waitFor(() -> hot.getAdapter() != null);
		// The hot list shows all three seeded schools, in server order.
		assertEquals("麦芽幼儿园(南山园);麦芽幼儿园(福田园);海淀蓝天幼儿园;", rows(hot, R.id.school_title));

		// With nothing picked yet, each later control refuses with its own toast: city, district,
		// school list, school query, then keyword search.
		click(search, R.id.tab_two);
		assertEquals("请先选择省份", toast());
		click(search, R.id.tab_three);
		assertEquals("请先选择城市", toast());
		click(search, R.id.tab_four);
		assertEquals("请先查询学校", toast());
		click(search, R.id.text_one);
		assertEquals("请先选择省市区", toast());
		click(search, R.id.search_school_button);
		assertEquals("请输入学校关键词", toast());

		// Picking a province lets the city tab open, but the district tab still refuses until a
		// city is picked.
		click(search, R.id.tab_one);
		assertEquals("北京市;广东省;", popup());
		pick("广东省");
		click(search, R.id.tab_three);
		assertEquals("请先选择城市", toast());
		click(search, R.id.tab_two);
		assertEquals("广州市;深圳市;", popup());
		pick("深圳市");
		click(search, R.id.tab_three);
		assertEquals("南山区;福田区;", popup());
		pick("福田区");
		click(search, R.id.text_one);
		// Once a district is picked, text_one loads that district's schools into a popup after a
		// request.
		waitFor(() -> popup().equals("麦芽幼儿园(福田园);"));
		pick("麦芽幼儿园(福田园)");
		SchoolDetailActivity detail = next(search, SchoolDetailActivity.class);
		waitFor(() -> ((TextView) detail.findViewById(R.id.intro)).getText().length() > 0);

		// The search screen is still alive under the detail screen, so its keyword field can be
		// used directly.
		type(search, R.id.search_school_edit, "阳光");
		click(search, R.id.search_school_button);
		waitFor(() -> popup().equals("阳光幼儿园;"));
		// Dismissed so that popup() reads "" again and the no-result case cannot be confused with
		// the old popup.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
		type(search, R.id.search_school_edit, "没有这所");
		click(search, R.id.search_school_button);
		waitFor(() -> "不好意思，没有查询到学校记录".equals(toast()));
	}

	/** Opens the detail of the first hot school (101, 麦芽幼儿园(南山园)) from the Find tab's search. */
	private SchoolDetailActivity school(String phone) throws Exception {
		// The first hot row is school 101. Waiting for the intro text makes sure the detail data
		// has loaded before callers use the screen.
		SearchNearSchoolActivity search = find(phone, R.id.btn3, SearchNearSchoolActivity.class);
		ListView hot = (ListView) search.findViewById(R.id.school_list);
		waitFor(() -> hot.getAdapter() != null);
		click(hot.getAdapter().getView(0, null, hot));
		SchoolDetailActivity detail = next(search, SchoolDetailActivity.class);
		waitFor(() -> ((TextView) detail.findViewById(R.id.intro)).getText().length() > 0);
		return detail;
	}

	@Test
	public void schoolDetailsAndIntroSections() throws Exception {
		((Map<String, Object>) server.state.schools.get(0).get("introduce")).put("introducephotos", List.of(Map.of("photo", photo())));
		SchoolDetailActivity detail = school("13700000003");
		assertEquals("麦芽幼儿园(南山园)", ((TextView) detail.findViewById(R.id.title)).getText().toString());
		// views, titles and texts are parallel arrays: each view opens the intro screen with that
		// title, and its content contains that text.
		int[] views = {R.id.game_images, R.id.class_introduce, R.id.menu, R.id.game_video};
		String[] titles = {"园区介绍", "特色课程", "教师团队", "食谱"};
		String[] texts = {"创办于2008年", "特色课程", "平均教龄8年", "营养师"};
		for (int i = 0; i < 4; i++) {
			click(detail, views[i]);
			ShcoolIntroduceActivity intro = next(detail, ShcoolIntroduceActivity.class);
			assertEquals(titles[i], intro.getTitle().toString());
			assertTrue(((TextView) intro.findViewById(R.id.content)).getText().toString().contains(texts[i]));
		}
		for (int i = 0; i < 2; i++) { // the second time the picture is already loaded
			click(detail, R.id.game_images);
			// The photo is decoded from the school's introduce data after the intro screen opens.
			ImageView photo = (ImageView) next(detail, ShcoolIntroduceActivity.class).findViewById(R.id.iv_image);
			waitFor(() -> photo.getDrawable() != null);
		}
	}

	@Test
	public void schoolPhotosTurnWhileTheDetailIsOpen() throws Exception {
		String url = photo();
		// The same url is used twice, so the gallery holds two photos.
		server.call("addarticle", "uid", "301", "type", "13", "school_id", "101", "title", "园景", "photosinfo", "[\"" + url + "\",\"" + url + "\"]");
		// Rebuilt through a controller from the same intent, so the test can drive pause, stop and
		// destroy itself.
		ActivityController<SchoolDetailActivity> detail = Robolectric.buildActivity(SchoolDetailActivity.class, school("13700000006").getIntent()).setup();
		Gallery gallery = (Gallery) detail.get().findViewById(R.id.gallery);
		waitFor(() -> gallery.getAdapter() != null);
		assertEquals(url, ((Item) gallery.getSelectedItem()).key); // its position is past the photos: the list wraps round
		Field turns = SchoolDetailActivity.class.getDeclaredField("handler"); // it turns the photos every 8 s
		turns.setAccessible(true);
		Handler handler = (Handler) turns.get(detail.get());
		// A pending message with what 1 shows that the rotation is scheduled. After destroy none
		// may remain, which proves teardown removes it.
		assertTrue(handler.hasMessages(1));
		detail.pause().stop().destroy();
		assertFalse(handler.hasMessages(1));
	}

	@Test
	public void mapOpensOnTheSchool() throws Exception {
		SchoolDetailActivity detail = school("13700000004");
		// Tapping the intro text opens the map on the school.
		click(detail, R.id.intro);
		MapActivity map = next(detail, MapActivity.class);
		BaiduMap baidu = ((MapView) map.findViewById(R.id.mapView)).getMap();
		// The map's target and the location marker both sit at school 101's coordinates, at zoom
		// 15.
		assertEquals(22.5405, baidu.getTarget().latitude, 1e-6);
		assertEquals(113.9350, baidu.getTarget().longitude, 1e-6);
		assertEquals(22.5405, baidu.getLocationData().latitude, 1e-6);
		assertEquals(15f, baidu.getZoom(), 0);
	}

	@Test
	public void applyToVisitShowsInThePrincipalsList() throws Exception {
		SchoolDetailActivity detail = school("13700000005");
		click(detail, R.id.parent_join);
		ApplyVisitorActivity apply = next(detail, ApplyVisitorActivity.class);
		// The fields are checked in order: child name first, then age.
		type(apply, R.id.parent_phone, "13700000005");
		click(apply, R.id.bottom_button);
		assertEquals("请输入孩子姓名", toast());
		type(apply, R.id.child_name, "小刚");
		click(apply, R.id.bottom_button);
		assertEquals("请选择孩子年龄", toast());
		click(apply, R.id.up_icon);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Month index 8 counts from zero, so the stored childage carries month 09, as asserted
		// below.
		picker.updateDate(2021, 8, 1);
		click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
		click(apply, R.id.bottom_button);
		// The sent dialog appears only after the request returns, replacing the date picker as the
		// latest dialog.
		waitFor(() -> ShadowDialog.getLatestDialog() != picker);
		Dialog sent = ShadowDialog.getLatestDialog();
		assertEquals("申请已发送，请等待电话通知", ((TextView) sent.findViewById(R.id.dialog_message_instruction)).getText().toString());
		click(sent.findViewById(R.id.btn_ok));
		assertTrue(apply.isFinishing());
		// The newest visit is the last entry in the list.
		Map<String, Object> visit = server.state.visits.get(server.state.visits.size() - 1);
		assertEquals("101", visit.get("school_id"));
		assertEquals("2021-09-01", visit.get("childage"));

		// A principal account logs in to view the visitor list from the management tab.
		MainActivity main = login(PRINCIPAL, PASSWORD, 2);
		click(tab(main, MainActivity.TAB_PRINCIPAL_MANAGER).findViewById(R.id.school_manager_visitor));
		ApplyVisitorListActivity visitors = next(main, ApplyVisitorListActivity.class);
		ListView list = list(visitors, R.id.lv_otherapplist);
		waitFor(() -> list.getAdapter().getCount() > 0);
		// The list shows the visiting child by the name that was typed.
		assertTrue(rows(list, R.id.name_view).contains("小刚"));
	}
}
