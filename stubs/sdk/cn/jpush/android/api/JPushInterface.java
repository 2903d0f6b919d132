// Stand-in for the JPush SDK: there is no push server here; the alias and tags are taken at once (code 0), the alias kept
// in alias, unless a test asks for timeouts (code 6002); the intent actions and extras keep the SDK's names, for the
// app's PushReceiver.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Set;

public class JPushInterface {
	public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
	public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
	public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
	public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
	public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
	public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
	public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
	public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

	private static boolean debugMode;
	public static String alias;
	// test hook: how many of the next setAliasAndTags calls time out
	public static int timeouts;

	public static void setDebugMode(boolean enabled) {
		debugMode = enabled;
	}

	public static void init(Context context) {
		if (debugMode) {
			Log.d("JPush", "init " + context.getPackageName());
		}
	}

	public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
		if (debugMode) {
			Log.d("JPush", "alias " + alias + ", tags " + tags);
		}
		// In JPush the result comes later through the callback; this stub calls it before the
		// method returns, on the caller's thread.
		if (timeouts > 0) {
			timeouts--;
			callback.gotResult(6002, alias, tags);
			return;
		}
		if (alias != null) {
			JPushInterface.alias = alias;
		}
		callback.gotResult(0, alias, tags);
	}
}
