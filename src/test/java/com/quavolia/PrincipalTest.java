/*
 * Runs the principal's flows: browsing classes by grade, publishing a school notice and album,
 * deleting a notice, handling visit applications and granting authorization. Each test first seeds
 * the server directly with server.call and then logs in as the principal on one tab through
 * manager. From there it taps through the screens and checks both what they show and the server's
 * stored records. Row lookup and publishing come from StaffSteps.
 */
package com.quavolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TabHost;

import com.quavolia.model.banjiquan.ui.BanjiPhotosListActivity;
import com.quavolia.model.banjiquan.ui.NoticeDetailActivity;
import com.quavolia.model.banjiquan.ui.NoticeListActivity;
import com.quavolia.model.home.ui.MainActivity;
import com.quavolia.model.schoolclass.ui.BanjiListActivity;
import com.quavolia.model.schoolmanager.ui.ApplyVisitorListActivity;
import com.quavolia.model.schoolmanager.ui.AuthManagerActivity;
import com.quavolia.model.teacherbj.ui.BanjiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Principal jobs, from the login as the seeded principal. */
public class PrincipalTest extends StaffSteps {
	/**
	 * Logs in with role 2 and switches the tab host to the tag; idling the main looper lets the
	 * tab's content attach before tests look up its views.
	 */
	MainActivity manager(String tab) throws Exception {
		MainActivity main = login(PRINCIPAL, PASSWORD, 2);
		((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag(tab);
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	@Test
	public void browseClassesByGradeAndOpenOne() throws Exception {
		// A class notice for class 202 is seeded before login so the class's notice list can show
		// it later.
		server.call("addarticle", "uid", "302", "type", "6", "class_id", "202", "title", "中一班通知", "content", "明天春游");
		server.state.classes.remove(3); // 学前班: grade 4 now has no class
		MainActivity main = manager(MainActivity.TAB_PRINCIPAL_BANJI);
		// A grade without classes only gives a toast and starts no screen.
		click(main, R.id.llClass4);
		assertEquals("暂无班级信息", toast());
		click(main, R.id.llClass2);
		BanjiListActivity list = next(main, BanjiListActivity.class);
		ListView classes = (ListView) list.findViewById(R.id.listView);
		// Makes the ListView lay out its rows so getChildAt returns them.
		shadowOf(classes).populateItems();
		assertEquals(1, classes.getCount());
		assertTrue(shows(list, "中一班"));
		click(classes.getChildAt(0).findViewById(R.id.btn));
		BanjiActivity banji = next(list, BanjiActivity.class);
		assertTrue(shows(banji, "中一班"));
		// A second instance is built from the same intent and recreated as on a configuration
		// change, to check the frame's content after restore.
		ActivityController<BanjiActivity> turned = Robolectric.buildActivity(BanjiActivity.class, banji.getIntent()).setup().recreate();
		assertEquals(1, ((ViewGroup) turned.get().findViewById(R.id.banjiFrame)).getChildCount()); // the class fragment put back once
		click(banji, R.id.kindergartenGongGaoLayout);
		NoticeListActivity notices = next(banji, NoticeListActivity.class);
		waitFor(() -> shows(notices, "中一班通知"));
	}

	@Test
	public void publishSchoolNoticeAndAlbum() throws Exception {
		MainActivity main = manager(MainActivity.TAB_PRINCIPAL_MANAGER);
		click(main, R.id.school_notice_img);
		// Both publishes go through the shared form; the photo is added only for the album.
		publish(next(main, NoticeListActivity.class), "放假通知", false);
		click(main, R.id.gallery_school);
		publish(next(main, BanjiPhotosListActivity.class), "毕业照", true);
		// The articles are kept in publish order: the notice is stored as type 5, the album as
		// type 13 for school 101.
		assertEquals("5", server.state.articles.get(0).get("type"));
		assertEquals("13", server.state.articles.get(1).get("type"));
		assertEquals("101", server.state.articles.get(1).get("school_id"));
	}

	@Test
	public void deleteSchoolNotice() throws Exception {
		server.call("addarticle", "uid", "301", "type", "5", "school_id", "101", "title", "园区停水", "content", "周三停水");
		MainActivity main = manager(MainActivity.TAB_PRINCIPAL_MANAGER);
		click(main, R.id.school_notice_img);
		NoticeListActivity notices = next(main, NoticeListActivity.class);
		waitFor(() -> shows(notices, "园区停水"));
		click(row(notices, R.id.ptr_listview, "园区停水"));
		NoticeDetailActivity detail = next(notices, NoticeDetailActivity.class);
		// On the detail screen the right title button deletes the notice and closes the screen.
		click(detail, R.id.textTil);
		waitFor(() -> detail.isFinishing());
		assertEquals("删除成功", toast());
		assertTrue(server.state.articles.isEmpty());
	}

	@Test
	public void listAndDeleteVisitApplications() throws Exception {
		// Two applications for school 101 that the visitor list must show.
		server.call("getapply", "school_id", "101", "phone", "13800000001", "childname", "小红", "childage", "2021-3-5");
		server.call("getapply", "school_id", "101", "phone", "13800000002", "childname", "小刚", "childage", "2020-6-1");
		MainActivity main = manager(MainActivity.TAB_PRINCIPAL_MANAGER);
		click(main, R.id.school_manager_visitor);
		ApplyVisitorListActivity visits = next(main, ApplyVisitorListActivity.class);
		waitFor(() -> shows(visits, "小红") && shows(visits, "13800000002"));
		click(visits, R.id.textTil); // 编辑
		assertTrue(shows(visits, "完成"));
		// The delete button of a row is used only after switching to edit mode.
		click(row(visits, R.id.lv_otherapplist, "小红").findViewById(R.id.delete_btn));
		waitFor(() -> !shows(visits, "小红"));
		assertTrue(shows(visits, "小刚"));
		assertEquals(1, server.state.visits.size());
		assertEquals("小刚", server.state.visits.get(0).get("childname"));
	}

	@Test
	public void grantAuthorization() throws Exception {
		MainActivity main = manager(MainActivity.TAB_PRINCIPAL_MY);
		click(main, R.id.ll_authManger);
		AuthManagerActivity auth = next(main, AuthManagerActivity.class);
		waitFor(() -> shows(auth, "李老师"));
		// Confirming with nobody selected gives a toast and keeps the screen open.
		click(auth, R.id.auth_ok);
		assertEquals("请选择需要授权的对象", toast());
		GridView staff = (GridView) auth.findViewById(R.id.auth_gridview);
		shadowOf(staff).populateItems();
		// The first grid cell is the staff member the server stores at users index 1, who gets
		// authorized "1".
		click(staff.getChildAt(0));
		click(auth, R.id.auth_ok);
		waitFor(() -> auth.isFinishing());
		assertEquals("授权成功！", toast());
		assertEquals("1", server.state.users.get(1).get("authorized"));
	}
}
