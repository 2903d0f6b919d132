/*
 * Sends a fixed promotional text straight to WeChat's Moments share screen through an explicit
 * component.
 */
package com.quavolia.wxapi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.Toast;

/**
 * 分享到微信朋友圈（交给微信客户端）
 */
public class WeChatShareHelper {
	public static void share(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, "我在用晨光APP记录孩子的成长，一起来吧！");
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// Without WeChat, no activity matches the component, so a toast asks the user to
			// install it.
			Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show();
		}
	}
}
