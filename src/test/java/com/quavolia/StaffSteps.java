package com.quavolia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavolia.model.growth.ui.PubPicActivity;
import com.quavolia.model.multpic.bean.ImageBean;
import com.quavolia.model.multpic.ui.PhotosMainActivity;
import com.quavolia.view.pulltorefresh.PullToRefreshListView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;

import javax.imageio.ImageIO;

import org.robolectric.shadows.ShadowDialog;

/** Steps shared by the teacher's and the principal's tests: reading the screen, publishing with a photo. */
public abstract class StaffSteps extends Harness {
	/** True when a visible TextView under the view shows the text. */
	static boolean shows(View v, String text) {
		if (v.getVisibility() != View.VISIBLE) return false;
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
		return false;
	}

	static boolean shows(Activity a, String text) {
		return shows(a.getWindow().getDecorView(), text);
	}

	/** The row of the activity's pull-to-refresh list (view id) that shows the text. */
	static View row(Activity a, int id, String text) {
		ListView list = (ListView) ((PullToRefreshListView) a.findViewById(id)).f();
		for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
		throw new AssertionError("no row shows " + text);
	}

	/** Taps the publish form's "add photo" cell, picks 相册 and hands back one small JPEG as the album picker's result. */
	void addPhoto(PubPicActivity pub) throws Exception {
		GridView grid = (GridView) pub.findViewById(R.id.grid_pub_photo);
		shadowOf(grid).populateItems();
		int last = grid.getAdapter().getCount() - 1;
		grid.performItemClick(grid.getChildAt(last), last, last);
		click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_left));
		Intent picker = shadowOf(pub).getNextStartedActivityForResult().intent;
		assertEquals(PhotosMainActivity.class.getName(), picker.getComponent().getClassName());
		File jpeg = File.createTempFile("photo", ".jpg");
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
		ImageBean bean = new ImageBean();
		bean.setPath(jpeg.getPath());
		HashMap<String, ImageBean> picked = new HashMap<String, ImageBean>();
		picked.put(jpeg.getPath(), bean);
		shadowOf(pub).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("ImageDetailBeanHm", picked));
	}

	/** Taps the list's right title button, fills the publish form and sends it; the list then shows the new item. */
	void publish(Activity list, String title, boolean photo) throws Exception {
		click(list, R.id.textTil);
		PubPicActivity pub = next(list, PubPicActivity.class);
		type(pub, R.id.edit_pub_title, title);
		type(pub, R.id.edit_pub_photo, title + "的内容");
		if (photo) addPhoto(pub);
		click(pub, R.id.btn_title_save);
		waitFor(() -> pub.isFinishing());
		assertEquals("发布成功", toast());
		shadowOf(list).receiveResult(new Intent(list, PubPicActivity.class), shadowOf(pub).getResultCode(), null);
		waitFor(() -> shows(list, title));
	}
}
