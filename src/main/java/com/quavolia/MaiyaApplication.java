/*
 * Application singleton that owns the session and shared services. onCreate stores the instance,
 * reads the screen width, starts the image loader and starts the IM helper, so getInstance and
 * getPreferences return null or fail before it has run. Session state lives in userInfo and
 * password, and settings live in the private "maiya" preferences. Background tasks share one
 * executor. Contact data passes through the IM helper. exit() broadcasts ACTION_EXIT, which every
 * live BaseFragmentActivity receives through the FinishReceiver it registers.
 */
package com.quavolia;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.easemob.EMCallBack;
import com.quavolia.im.chatui.domain.User;
import com.quavolia.model.logon.bean.ChildInfo;
import com.quavolia.model.logon.bean.UserInfo;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class MaiyaApplication extends Application {
	/**
	 * Sent by exit(). BaseFragmentActivity registers a FinishReceiver for this action from
	 * onCreate until onDestroy.
	 */
	public static final String ACTION_EXIT = "com.quavolia.action.EXIT";
	public static String nickName = "";
	/**
	 * Set in onCreate. It stays null until the framework has created the application.
	 */
	private static MaiyaApplication instance;

	/**
	 * Width in pixels, read once at startup.
	 */
	public int screenWidth;
	public UserInfo userInfo;
	/** The password of this session's login; on disk (user_pwd) only while the user asks to remember it. */
	public String password = "";
	private ImHelper imHelper;
	/**
	 * Tasks run one at a time, in the order they are submitted.
	 */
	private final Executor executor = Executors.newSingleThreadExecutor();

	public static MaiyaApplication getInstance() {
		return instance;
	}

	public static SharedPreferences getPreferences() {
		// A private preferences file, opened by name on each call.
		return instance.getSharedPreferences("maiya", Context.MODE_PRIVATE);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		com.quavolia.image.ImageLoader.init(this);
		imHelper = new ImHelper();
		imHelper.onInit(this);
	}

	public String getString(String key, String defValue) {
		return getPreferences().getString(key, defValue);
	}

	public void putString(String key, String value) {
		// commit writes synchronously, so a read right after this call sees the new value.
		getPreferences().edit().putString(key, value).commit();
	}

	public boolean getBoolean(String key, boolean defValue) {
		return getPreferences().getBoolean(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		getPreferences().edit().putBoolean(key, value).commit();
	}

	public void putInt(String key, int value) {
		getPreferences().edit().putInt(key, value).commit();
	}

	public String getVersionName() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// An empty string stands in for a missing version name.
			return "";
		}
	}

	public String getPhoneNumber() {
		// The login phone number is stored under the key "user_id".
		return getString("user_id", "");
	}

	public Executor getExecutor() {
		return executor;
	}

	public ChildInfo getCurrentChild() {
		// Returns null when logged out or when there are no children.
		if (userInfo == null || userInfo.children == null || userInfo.children.isEmpty()) {
			return null;
		}
		// classIndex is clamped to the last child, so classIndex 5 with 2 children picks index 1.
		return (ChildInfo) userInfo.children.get(Math.min(userInfo.classIndex, userInfo.children.size() - 1));
	}

	public String getChildId() {
		ChildInfo child = getCurrentChild();
		// An empty string rather than null when no child is selected.
		return child == null ? "" : child.id;
	}

	public void setImUserName(String userName) {
		imHelper.getModel().setUserName(userName);
	}

	public void setImPassword(String password) {
		imHelper.getModel().setPassword(password);
	}

	public void setContactList(Map<String, User> contactList) {
		imHelper.setContactList(contactList);
	}

	public User findUser(String userName) {
		Map contactList = imHelper.getContactList();
		// Null when no contact map has been set or when the name is unknown.
		return contactList == null ? null : (User) contactList.get(userName);
	}

	public void logoutIm() {
		imHelper.logout(null);
	}

	public void logout() {
		// The session is cleared before the IM logout, so isLoggedIn reads false from here on.
		userInfo = null;
		logoutIm();
	}

	public void exit() {
		sendBroadcast(new Intent(ACTION_EXIT));
	}
}
