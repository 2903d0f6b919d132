/*
 * Opens the manifest's activities one by one with the extras their callers pass and records,
 * through lifecycle callbacks, whether each reached onResume. The manifest's activity names start
 * in notOpened and each open removes its class, while any exception or missing resume is added to
 * breaks instead of stopping the run, so one run reports every broken screen. Screens are grouped
 * before login, as a parent, as the teacher and as the principal, and their extras are built from
 * real answers of the seeded server. The test passes only if nothing broke and every manifest
 * activity was opened.
 */
package com.quavolia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import com.library.http.client.api.data.StringValue;
import com.quavolia.im.chatui.bean.PhoneUserBean;
import com.quavolia.im.chatui.ui.ChatActivity;
import com.quavolia.im.chatui.ui.ImMainAtivity;
import com.quavolia.model.banjiquan.data.NoticeItem;
import com.quavolia.model.banjiquan.data.SchoolClassInfo;
import com.quavolia.model.banjiquan.ui.*;
import com.quavolia.model.find.data.School;
import com.quavolia.model.find.ui.*;
import com.quavolia.model.growth.bean.GrowthData;
import com.quavolia.model.growth.bean.SerializableText;
import com.quavolia.model.growth.ui.*;
import com.quavolia.model.home.ui.HomeGuideActivity;
import com.quavolia.model.home.ui.InitalActivity;
import com.quavolia.model.home.ui.MainActivity;
import com.quavolia.model.logon.bean.ClassInfo;
import com.quavolia.model.logon.bean.RegisterInfo;
import com.quavolia.model.logon.ui.*;
import com.quavolia.model.multpic.bean.ImageBean;
import com.quavolia.model.multpic.ui.BigPicActivity;
import com.quavolia.model.multpic.ui.PhotosMainActivity;
import com.quavolia.model.my.ui.*;
import com.quavolia.model.schoolclass.ui.BanjiListActivity;
import com.quavolia.model.schoolmanager.ui.ApplyVisitorListActivity;
import com.quavolia.model.schoolmanager.ui.AuthManagerActivity;
import com.quavolia.model.teacherbj.ui.ApplyBoundListActivity;
import com.quavolia.model.teacherbj.ui.BanjiActivity;
import com.quavolia.model.teacherbj.ui.BanjiKaoqinActivity;
import com.quavolia.model.teacherbj.ui.KaoqinStaticsActivity;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Every activity of the manifest opens, with the extras its callers pass, and reaches onResume without an exception. */
public class ScreensTest extends Harness {
	/**
	 * A TreeSet, so the failure message lists the unopened names in sorted order.
	 */
	private final Set<String> notOpened = new TreeSet<>();
	/**
	 * Class names that reached onResume since their last open.
	 */
	private final Set<String> resumed = new TreeSet<>();
	/**
	 * One line per broken screen, joined into the failure message.
	 */
	private final List<String> breaks = new ArrayList<>();

	@Test
	@SuppressWarnings("unchecked")
	public void everyManifestActivityResumes() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// GET_ACTIVITIES lists the manifest's activities; info.name is the fully qualified name,
		// the same form as Class.getName used below.
		for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities)
			notOpened.add(info.name);
		// Registered on the application, the callbacks see each activity Robolectric builds in
		// this app.
		app.registerActivityLifecycleCallbacks(new Resumed());

		// before logging in
		open(InitalActivity.class);
		open(HomeGuideActivity.class);
		open(LogonActivity.class);
		open(RegisterGetChildInfoActivity.class);
		open(ResetPwdParentActivity.class);
		RegisterInfo registerInfo = new RegisterInfo();
		registerInfo.name = "小红";
		registerInfo.birthday = "2021-3-5";
		registerInfo.gender = "2";
		registerInfo.roleId = "6";
		open(RegisterParentAccountActivity.class, "RegisterInfoBean", registerInfo);
		// Registers a parent through the server with the code that code(...) gives for the number;
		// the answer's msg map supplies the user and child ids the invite screen needs.
		Map registered = ((StringValue) answer("register", "phone", "13800000062", "code", code("13800000062"), "password", PASSWORD, "childname", "小红", "birthday", "2021-3-5",
				"sex", "2", "role_id", "6").get("msg")).getMap();
		open(InviteOtherMemberActivity.class, "id", ((StringValue) registered.get("id")).getValue(), "child_id", ((StringValue) registered.get("child_id")).getValue(),
				"RegisterInfoBean", registerInfo);

		// a parent whose child is in class 201 has a growth record with a photo, and a notice and homework from the teacher
		String phone = parent("13800000061"), uid = id(phone), teacher = id(TEACHER), photo = server.url() + "/files/p.png";
		// A growth record whose photosinfo JSON lists the same server image as thumb and original.
		server.call("sendgrowupinfo", "uid", uid, "child_id", "", "content", "画画", "photosinfo", "{\"thumb\":[\"" + photo + "\"],\"original\":[\"" + photo + "\"]}");
		// Types 6, 10 and 7 for class 201 are fetched back below as the notice, the album and the
		// homework.
		server.call("addarticle", "uid", teacher, "type", "6", "class_id", "201", "title", "通知", "content", "明天放假", "photosinfo", "");
		server.call("addarticle", "uid", teacher, "type", "10", "class_id", "201", "content", "春游", "photosinfo", "[\"" + photo + "\"]");
		server.call("addarticle", "uid", teacher, "type", "7", "class_id", "201", "title", "作业", "content", "画一幅画", "photosinfo", "");
		logIn(phone, 0);
		// Parsed from the growup answer as the growth screens would, so the first record and its
		// child can be passed as extras.
		GrowthData growth = GrowthData.parse("msg", answer("growup", "child_id", uid, "nowpage", "1"));
		String childId = MaiyaApplication.getInstance().getChildId();
		open(GrowthDetailActivity.class, "GrowupInfoBean", growth.records.get(0), "ChildDataBean", growth.child);
		open(GrowthCommentActivity.class, "GrowupInfoBean", growth.records.get(0), "ChildDataBean", growth.child);
		PhoneUserBean user = new PhoneUserBean();
		// The phone number serves as both name and user id.
		user.name = user.userId = phone;
		user.extraInfo = "";
		open(OtherGrowthActivity.class, "PhoneUserBean", user);
		open(PubPicActivity.class, "type", "101");
		ArrayList<SerializableText> picked = new ArrayList<>();
		picked.add(new SerializableText());
		picked.get(0).text = "/sdcard/DCIM/p.png";
		// The same screen again, now with an already picked image list.
		open(PubPicActivity.class, "type", "101", "ImageDetailBeanList", picked);
		ArrayList<SerializableText> pics = new ArrayList<>();
		pics.add(new SerializableText());
		pics.get(0).text = "/sdcard/DCIM/p.png";
		open(ShowBigImgsActivity.class, "PubPicInfoList", pics);
		open(PhotosMainActivity.class, "hasExitSize", 0);
		ImageBean image = new ImageBean();
		image.setPath("/sdcard/DCIM/p.png");
		open(BigPicActivity.class, "ImageDetailBean", image);
		// Screens that open without extras.
		for (Class<? extends Activity> cls : list(AboutUsActivity.class, AddChildActivity.class, ContactUsActivity.class, InviteOtherMemberActivity.class,
				ModifyPwdActivity.class, SetHeadPicActivity.class, SettingActivity.class, UserAgreementActivity.class, SearchNearSchoolActivity.class,
				ApplyLeaveActivity.class, KaoqinActivity.class, LeaveListActivity.class, ImMainAtivity.class))
			open(cls);
		School school = (School) School.parseSchoolList("msg", answer("getschoollist")).get(0);
		open(SchoolDetailActivity.class, "SchoolDetailBean", school);
		// The same detail screen, this time filled from a bound-code lookup.
		open(SchoolDetailActivity.class, "GetBoundBean", SchoolClassInfo.parseOne("msg", answer("getbound", "code", "880201")));
		open(MapActivity.class, "SchoolDetailBean", school);
		open(ApplyVisitorActivity.class, "schoolId", school.id);
		open(ShcoolIntroduceActivity.class, "type", "1", "SchoolItemBean", school.introduce);
		open(NoticeListActivity.class, "type", "6");
		open(BanjiPhotosListActivity.class, "type", "10");
		// Each article type is fetched as the parent would and parsed from the answer's data list.
		Map notices = ((StringValue) answer("getarticleinfo", "type", "6", "class_id", "201", "child_id", childId, "nowpage", "1").get("msg")).getMap();
		open(NoticeDetailActivity.class, "ArticleInfoBean", NoticeItem.parseList("data", notices).get(0), "type", "6");
		Map homework = ((StringValue) answer("getarticleinfo", "type", "7", "class_id", "201", "child_id", childId, "nowpage", "1").get("msg")).getMap();
		NoticeItem homeworkItem = NoticeItem.parseList("data", homework).get(0);
		open(PubPicActivity.class, "type", "7", "ArticleInfoBean", homeworkItem);
		open(HomeworkDetailActivity.class, "article_id", homeworkItem.itemId, "child_id", childId);
		Map album = ((StringValue) answer("getarticleinfo", "type", "10", "class_id", "201", "child_id", childId, "nowpage", "1").get("msg")).getMap();
		open(GrowthDetailActivity.class, "ArticleInfoBean", NoticeItem.parseList("data", album).get(0), "type", "10");
		open(ChatActivity.class, "userId", TEACHER);

		// logIn first stops if a screen has already broken.
		logIn(TEACHER, 1);
		for (Class<? extends Activity> cls : list(ApplyBoundListActivity.class, BanjiKaoqinActivity.class, KaoqinStaticsActivity.class))
			open(cls);

		logIn(PRINCIPAL, 2);
		List<ClassInfo> all = MaiyaApplication.getInstance().userInfo.classes;
		ArrayList<ClassInfo> classes = new ArrayList<>(); // the classes of one grade
		// Keeps only the classes sharing the first class's grade, as the class list screen shows
		// one grade.
		for (ClassInfo info : all) if (info.grade.equals(all.get(0).grade)) classes.add(info);
		open(BanjiListActivity.class, "ClassInfoBeanList", classes);
		open(BanjiActivity.class, "title", classes.get(0).name);
		open(ApplyVisitorListActivity.class);
		open(AuthManagerActivity.class);

		// The message lists every break, one per line.
		assertEquals(String.join("\n", breaks), 0, breaks.size());
		assertEquals("not opened: " + notOpened, 0, notOpened.size());
	}

	private class Resumed implements Application.ActivityLifecycleCallbacks {
		public void onActivityResumed(Activity activity) {
			// Only onResume is recorded; the other callbacks do nothing.
			resumed.add(activity.getClass().getName());
		}

		public void onActivityCreated(Activity activity, Bundle state) {}
		public void onActivityStarted(Activity activity) {}
		public void onActivityPaused(Activity activity) {}
		public void onActivityStopped(Activity activity) {}
		public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
		public void onActivityDestroyed(Activity activity) {}
	}

	@SafeVarargs
	private static List<Class<? extends Activity>> list(Class<? extends Activity>... classes) {
		// Gives a typed list of activity classes for the loops above.
		return java.util.Arrays.asList(classes);
	}

	/** Opens the activity with the extras (name, value, ...), lets its first network answers arrive, and notes any break. */
	private void open(Class<? extends Activity> cls, Object... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
		// Extras come in name/value pairs; this loop runs outside the try, so an odd count or a
		// value that is not a String, Integer or Serializable fails the whole test at once.
		for (int i = 0; i < extras.length; i += 2) {
			// Strings and Integers use their own putExtra overloads, so the screens read them as
			// string or int extras; other values go in as Serializable.
			if (extras[i + 1] instanceof String) intent.putExtra((String) extras[i], (String) extras[i + 1]);
			else if (extras[i + 1] instanceof Integer) intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
			else intent.putExtra((String) extras[i], (Serializable) extras[i + 1]);
		}
		// Clears an earlier resume of this class so the check below counts only this open.
		resumed.remove(cls.getName());
		try {
			// setup takes the activity through create, start, resume and visible.
			Robolectric.buildActivity(cls, intent).setup();
			// 15 rounds of 20 ms main-looper time plus 20 ms real sleep, about 300 ms, let answers
			// from background network threads post back and run.
			for (int i = 0; i < 15; i++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
				Thread.sleep(20);
			}
			if (!resumed.contains(cls.getName())) breaks.add(cls.getSimpleName() + ": not resumed");
		} catch (Throwable t) {
			// Points at the first stack frame inside the app's package, else the top frame, or
			// null when the stack is empty.
			StackTraceElement at = t.getStackTrace().length > 0 ? t.getStackTrace()[0] : null;
			for (StackTraceElement e : t.getStackTrace()) if (e.getClassName().startsWith("com.quavolia")) { at = e; break; }
			breaks.add(cls.getSimpleName() + ": " + t + " at " + at);
		}
		// Removed even when the screen broke, so notOpened names only screens never tried.
		notOpened.remove(cls.getName());
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // what it started is not opened here
	}

	/** Logs in as the role (the main screen opens); a screen that broke before may have left the main looper stuck, so it is named first. */
	private void logIn(String phone, int role) throws Exception {
		// A screen that broke earlier may have left the main looper stuck, so breaks are reported
		// before logging in.
		assertEquals(String.join("\n", breaks), 0, breaks.size());
		login(phone, PASSWORD, role);
		// Logging in opens the main screen, so it counts as opened.
		notOpened.remove(MainActivity.class.getName());
	}

	private String id(String phone) {
		// Returns an empty string when no user has the phone.
		for (Map<String, Object> u : server.state.users) if (phone.equals(u.get("phone"))) return (String) u.get("id");
		return "";
	}

	/** A server answer as the app's HTTP library hands it to a callback. */
	private Map answer(String api, String... keyValues) throws Exception {
		// server.call returns JSON text; StringValue.toMap turns it into the map of StringValue
		// entries the screens' callbacks receive.
		return StringValue.toMap(new JSONObject(server.call(api, keyValues)));
	}
}
