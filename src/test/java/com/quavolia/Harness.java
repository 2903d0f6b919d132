package com.quavolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TabHost;
import android.widget.TextView;

import com.quavolia.model.home.ui.MainActivity;
import com.quavolia.model.logon.ui.LogonActivity;
import com.quavolia.model.multpic.bean.ImageBean;
import com.quavolia.model.multpic.ui.PhotosMainActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.StubServer;

/** Test harness: the replacement backend in-process, and the steps a user takes on the screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class Harness {
	public static final String PRINCIPAL = "13900000001", TEACHER = "13900000002", PASSWORD = "123456";
	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		server = StubServer.start();
		System.setProperty("api.server", server.url());
	}

	@After
	public void stopServer() {
		System.clearProperty("api.server");
		server.stop();
	}

	/** Runs the main looper, its clock following real time, until the condition holds (network answers arrive on other threads), at most 10 s. */
	protected void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.call()) return;
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	protected static <T extends Activity> T launch(Class<T> cls) {
		return Robolectric.buildActivity(cls).setup().get();
	}

	protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Waits until the activity starts another one of the given class, then brings that one up. */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> T next(final Activity from, Class<T> cls) throws Exception {
		final Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
		assertTrue(started[0].getComponent().getClassName(), started[0].getComponent().getClassName().equals(cls.getName()));
		return launch(cls, started[0]);
	}

	protected static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	protected void click(Activity activity, int id) {
		click(activity.findViewById(id));
	}

	protected void click(View view) {
		assertTrue(view.performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger on the view's window at the view's centre: down, moved dy pixels in steps (0: a tap), up. */
	protected static void touch(View view, float dy) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 4 && dy != 0; i++)
			view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 4, 0));
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Registers a parent (password PASSWORD) whose child 小明 the teacher has bound to the seeded class 201 (小一班, school 101). */
	@SuppressWarnings("unchecked")
	protected String parent(String phone) {
		Map<String, Object> ids = (Map<String, Object>) ((Map<String, Object>) Json.parse(server.call("register", "phone", phone,
				"code", code(phone), "password", PASSWORD, "childname", "小明", "birthday", "2021-3-5", "sex", "1", "role_id", "5"))).get("msg");
		server.call("classbound", "id", (String) ids.get("id"), "child_id", (String) ids.get("child_id"), "class_id", "201");
		server.call("childbound", "id", (String) server.state.bindings.get(server.state.bindings.size() - 1).get("id"), "is_bound", "1");
		return phone;
	}

	/** The SMS code the server sends the phone (getrandcode), which register asks for. */
	protected String code(String phone) {
		server.call("getrandcode", "phone", phone);
		return server.state.codes.get(phone);
	}

	/** Logs in on the login screen; role 0 parent, 1 teacher, 2 principal. Returns the main screen. */
	protected MainActivity login(String phone, String password, int role) throws Exception {
		LogonActivity logon = launch(LogonActivity.class);
		click(logon, R.id.role_text);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(role);
		type(logon, R.id.username_input, phone);
		type(logon, R.id.password_input, password);
		click(logon, R.id.logon_btn);
		return next(logon, MainActivity.class);
	}

	/** Switches the main screen to the tab (Robolectric's TabHost keeps no tab views to tap); returns the tab's fragment view. */
	protected static View tab(MainActivity main, String tag) {
		((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag(tag);
		shadowOf(Looper.getMainLooper()).idle();
		return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
	}

	/** A small real JPEG written at the file. */
	protected static File jpeg(File file) throws Exception {
		file.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", file);
		return file;
	}

	/** A small JPEG served by the stub server; returns its address. */
	protected String photo() throws Exception {
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
		server.state.files.put("p.jpg", jpeg.toByteArray());
		return server.url() + "/files/p.jpg";
	}

	/** Taps the publish form's "add photo" cell, picks 相册 and hands back one small JPEG as the album picker's result. */
	protected void addPhoto(Activity pub) throws Exception {
		GridView grid = (GridView) pub.findViewById(R.id.grid_pub_photo);
		shadowOf(grid).populateItems();
		int last = grid.getAdapter().getCount() - 1;
		grid.performItemClick(grid.getChildAt(last), last, last);
		click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_left));
		Intent picker = shadowOf(pub).getNextStartedActivity(); // taken off the started list, as next() takes the others
		assertEquals(PhotosMainActivity.class.getName(), picker.getComponent().getClassName());
		File photo = jpeg(File.createTempFile("photo", ".jpg"));
		ImageBean bean = new ImageBean();
		bean.setPath(photo.getPath());
		HashMap<String, ImageBean> picked = new HashMap<String, ImageBean>();
		picked.put(photo.getPath(), bean);
		shadowOf(pub).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("ImageDetailBeanHm", picked));
	}

	protected static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** True when a visible TextView under the view shows the text. */
	protected static boolean shows(View v, String text) {
		if (v.getVisibility() != View.VISIBLE) return false;
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
		return false;
	}

	protected static boolean shows(Activity a, String text) {
		return shows(a.getWindow().getDecorView(), text);
	}

	/** The server's record of the account with this phone. */
	protected Map<String, Object> user(String phone) {
		for (Map<String, Object> u : server.state.users) if (phone.equals(u.get("phone"))) return u;
		return null;
	}
}
