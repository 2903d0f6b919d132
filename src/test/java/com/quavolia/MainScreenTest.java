/*
 * Drives the main screen after a login through the harness, for each role. It reads the tabs, taps
 * the class and school switchers, and fakes IM messages, an IM conflict and push broadcasts. It
 * then checks what the screen, the IM client and the stub server hold. The helpers host, indicator
 * and tabs read the tab host's specs through Robolectric shadows, while popup and chosen read a
 * filter popup's option list. JPushInterface's static alias and timeouts and the single
 * EMChatManager instance outlive a login, so tests set them first or wait for them before relying
 * on them.
 */
package com.quavolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.easemob.EMError;
import com.easemob.chat.EMChatManager;
import com.quavolia.model.home.ui.MainActivity;
import com.quavolia.model.logon.bean.ClassInfo;
import com.quavolia.model.logon.ui.LogonActivity;
import com.quavolia.model.my.ui.SettingActivity;
import com.quavolia.model.receiver.PushReceiver;
import com.quavolia.model.schoolmanager.ui.ApplyVisitorListActivity;
import com.quavolia.model.schoolmanager.ui.AuthManagerActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The main screen by role (tabs, push alias, IM), log out, forced logout, exit, class and school switchers, push. */
public class MainScreenTest extends Harness {
	/**
	 * Casts the standard tabhost view, so a main layout with another kind of tab host fails here
	 * with a ClassCastException.
	 */
	private static FragmentTabHost host(MainActivity main) {
		return (FragmentTabHost) main.findViewById(android.R.id.tabhost);
	}

	/** Each tab of the main screen in turn (Robolectric's TabHost keeps the specs, not the widget's views): tag=fragment class under com.quavolia.model, then the tab's word. */
	private static String tabs(MainActivity main) {
		StringBuilder s = new StringBuilder();
		// The loop has no bound: it ends only when setCurrentTab throws for an index past the last
		// tab, so every tab is listed in order, each followed by a space that trim drops.
		for (int i = 0; ; i++) {
			try {
				host(main).setCurrentTab(i);
			} catch (IllegalStateException e) { // past the last tab
				return s.toString().trim();
			}
			// Idling runs the tab switch's pending fragment work, so the new tab's fragment is
			// attached before it is looked up by tag.
			shadowOf(Looper.getMainLooper()).idle();
			// substring(19) cuts "com.quavolia.model.", which is 19 characters long, so
			// com.quavolia.model.growth.ui.GrowthListFragment becomes
			// growth.ui.GrowthListFragment; the tab's word from its indicator follows with no
			// separator.
			s.append(host(main).getCurrentTabTag()).append('=')
					.append(main.getSupportFragmentManager().findFragmentByTag(host(main).getCurrentTabTag()).getClass().getName().substring(19))
					.append(text(indicator(main, host(main).getCurrentTabTag()), R.id.main_tab_text)).append(' ');
		}
	}

	/** Taps the view that opens a FilterPopup; returns the popup's option list. */
	private ListView popup(View opener) {
		click(opener);
		// Takes the application's latest popup window, and the assertion makes sure the tap left
		// it showing.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		return (ListView) popup.getContentView().findViewById(R.id.listview_options);
	}

	/** The option the popup marks as chosen (its text in the selected colour). */
	private static String chosen(ListView list) {
		// Only laid-out children are checked, and a title whose colour equals filter_text_selected
		// counts as chosen; null comes back when none matches.
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView label = (TextView) list.getChildAt(i).findViewById(R.id.title);
			if (label.getCurrentTextColor() == list.getResources().getColor(R.color.filter_text_selected)) return label.getText().toString();
		}
		return null;
	}

	@Test
	public void eachRoleSeesItsTabs() throws Exception {
		// The parent account is registered first through parent(), while the teacher and principal
		// use the harness's fixed phones; each login builds a new main screen.
		assertEquals("growth=growth.ui.GrowthListFragment成长记 banji=banjiquan.ui.BanjiHomeFragment班级 find=find.ui.FindFragment发现 my=my.ui.MineFragment我的", tabs(login(parent("13800000001"), PASSWORD, 0)));
		assertEquals("teacher_banji=teacherbj.ui.ClassFragment班级 teacher_yuanqu=home.HomeFragment园区 teacher_my=my.ui.MineFragmentBasic我的", tabs(login(TEACHER, PASSWORD, 1)));
		assertEquals("principal_banji=schoolclass.ui.ClassFragment班级 principal_manager=schoolmanager.ui.SchoolHomeFragment管理 principal_my=my.ui.MineTeacherFragment我的", tabs(login(PRINCIPAL, PASSWORD, 2)));
		// The alias left by the last login, the principal's, is what is checked here.
		assertEquals("301", JPushInterface.alias);
		// The IM login finishes off the main thread, so the test waits for the principal to be the
		// current IM user before a message from the teacher is delivered; it must raise exactly
		// one notification and leave the principal logged in.
		waitFor(() -> PRINCIPAL.equals(EMChatManager.getInstance().getCurrentUser()));
		EMChatManager.getInstance().deliverMessage(TEACHER, "园长好");
		waitFor(() -> shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).size() == 1);
		assertEquals(PRINCIPAL, EMChatManager.getInstance().getCurrentUser());
	}

	@Test
	public void pushAliasIsRetriedAfterTimeout() throws Exception {
		// The static alias is cleared and one timeout is armed before logging in, so the first
		// alias attempt leaves alias null, as the next assertion checks.
		JPushInterface.alias = null;
		JPushInterface.timeouts = 1;
		login(TEACHER, PASSWORD, 1);
		assertNull(JPushInterface.alias);
		// Moving the main looper's clock 60 s ahead runs the app's delayed retry, which then sets
		// the teacher's alias.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals("302", JPushInterface.alias);
	}

	@Test
	public void logOutFromSettings() throws Exception {
		MainActivity main = login(TEACHER, PASSWORD, 1);
		// Waits for the IM login so the logout has an IM session to end; both the application's
		// user info and the IM user must be cleared afterwards.
		waitFor(() -> EMChatManager.getInstance().getCurrentUser() != null);
		click(tab(main, "teacher_my").findViewById(R.id.ll_setting));
		SettingActivity settings = next(main, SettingActivity.class);
		click(settings, R.id.ll_logout);
		next(settings, LogonActivity.class);
		assertNull(MaiyaApplication.getInstance().userInfo);
		assertNull(EMChatManager.getInstance().getCurrentUser());
	}

	@Test
	public void imConflictShowsDialogWhoseButtonLogsOut() throws Exception {
		MainActivity main = login(TEACHER, PASSWORD, 1);
		waitFor(() -> EMChatManager.getInstance().getCurrentUser() != null);
		// After the conflict, the MainActivity intent is read from the application's started list,
		// not the activity's.
		EMChatManager.getInstance().disconnect(EMError.CONNECTION_CONFLICT);
		Intent conflict = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), conflict.getComponent().getClassName());
		// The recorded intent is not handed to the live activity, so the protected onNewIntent is
		// called by reflection.
		ReflectionHelpers.callInstanceMethod(main, "onNewIntent", ClassParameter.from(Intent.class, conflict)); // singleTask
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The dialog must show the conflict string, and its OK button must log out just as the
		// settings path does.
		assertEquals(main.getString(R.string.alert_conflict), ((TextView) dialog.findViewById(R.id.dialog_message_instruction)).getText().toString());
		click(dialog.findViewById(R.id.btn_ok));
		next(main, LogonActivity.class);
		assertNull(MaiyaApplication.getInstance().userInfo);
		assertNull(EMChatManager.getInstance().getCurrentUser());
	}

	@Test
	public void backTwiceWithinTwoSecondsExits() throws Exception {
		MainActivity main = login(TEACHER, PASSWORD, 1);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("再按一次退出程序", toast());
		// Sleeping past two seconds makes the next press count as a first press again, so the
		// activity stays; the third press follows at once and finishes it.
		Thread.sleep(2100); // the app reads the wall clock
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void teacherSwitchesClass() throws Exception {
		MainActivity main = login(TEACHER, PASSWORD, 1);
		// The switcher starts with the teacher's current class marked; picking the second row must
		// set the main screen's class id to 202 and the yuanqu tab's popup must then mark the new
		// class.
		ListView classes = popup(tab(main, "teacher_banji").findViewById(R.id.banItem_banju));
		assertEquals("小一班", chosen(classes));
		click(classes.getChildAt(1));
		assertEquals("202", main.getClassId());
		assertEquals("中一班", chosen(popup(tab(main, "teacher_yuanqu").findViewById(R.id.badge))));
	}

	@Test
	public void principalSwitchesSchool() throws Exception {
		MainActivity main = login(PRINCIPAL, PASSWORD, 2);
		View title = tab(main, "principal_banji").findViewById(R.id.title);
		// Same pattern for schools: picking the second row sets school id 102, and reopening the
		// same title must mark the new school.
		ListView schools = popup(title);
		assertEquals("麦芽幼儿园(南山园)", chosen(schools));
		click(schools.getChildAt(1));
		assertEquals("102", main.getSchoolId());
		assertEquals("麦芽幼儿园(福田园)", chosen(popup(title)));
		click(main, R.id.llClass1); // 托班
		// The first class group's activity receives the chosen school's classes as a serializable
		// list, which must hold one class with id 205.
		List<?> classes = (List<?>) shadowOf(main).getNextStartedActivity().getSerializableExtra("ClassInfoBeanList");
		assertEquals(1, classes.size());
		assertEquals("205", ((ClassInfo) classes.get(0)).id);

		// Seeds a visitor application for school 102 on the stub server, so the visitor list
		// opened from the manager tab must show the child once its request returns.
		server.call("getapply", "school_id", "102", "phone", "13800000003", "childname", "小丽", "childage", "2021-1-1");
		click(tab(main, MainActivity.TAB_PRINCIPAL_MANAGER).findViewById(R.id.school_manager_visitor));
		ApplyVisitorListActivity visits = next(main, ApplyVisitorListActivity.class);
		waitFor(() -> shows(visits, "小丽"));
		// Adds a teacher for school 102 straight into server state; the auth manager must list it
		// together with a teacher already in the data.
		server.state.users.add(new HashMap<String, Object>(Map.of("id", "303", "role_id", "4", "realname", "赵老师", "school_id", "102")));
		click(tab(main, MainActivity.TAB_PRINCIPAL_MY).findViewById(R.id.ll_authManger));
		AuthManagerActivity auth = next(main, AuthManagerActivity.class);
		waitFor(() -> shows(auth, "赵老师") && shows(auth, "李老师"));
	}

	/** The view that the tab with this tag shows in the tab bar. */
	private static View indicator(MainActivity main, String tag) {
		// The shadow tab host keeps each spec by tag, and the spec's shadow holds the indicator
		// view it was built with, so the tab's label and red dot are read from that view.
		TabHost.TabSpec spec = shadowOf((TabHost) host(main)).getSpecByTag(tag);
		return ((ShadowTabHost.ShadowTabSpec) Shadow.extract(spec)).getIndicatorAsView();
	}

	/** The red dot on the parent's banji tab. */
	private static View banjiDot(MainActivity main) {
		return indicator(main, "banji").findViewById(R.id.tab_red_dot);
	}

	@Test
	public void pushSetsUnreadFlagLightingTheBadgeAndOpensMain() throws Exception {
		// The red dot must start hidden after a fresh parent login.
		MainActivity main = login(parent("13800000004"), PASSWORD, 0);
		assertEquals(View.GONE, banjiDot(main).getVisibility());
		Context app = RuntimeEnvironment.getApplication();
		// The broadcast is addressed explicitly to PushReceiver and carries a JSON extra naming
		// class 201.
		Intent received = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).setClass(app, PushReceiver.class);
		received.putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"6\",\"class_id\":\"201\"}");
		app.sendBroadcast(received);
		// The same intent is resent as an opened notification; idling delivers both, and opening
		// must start MainActivity from the application context.
		app.sendBroadcast(new Intent(received).setAction(JPushInterface.ACTION_NOTIFICATION_OPENED));
		shadowOf(Looper.getMainLooper()).idle();
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
		// A new main screen launched with the opened intent must show the banji tab's red dot.
		assertEquals(View.VISIBLE, banjiDot(launch(MainActivity.class, opened)).getVisibility());
	}
}
