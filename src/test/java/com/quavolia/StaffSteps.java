package com.quavolia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.quavolia.model.growth.ui.PubPicActivity;
import com.quavolia.view.pulltorefresh.PullToRefreshListView;

/** Steps shared by the teacher's and the principal's tests: reading the screen, publishing with a photo. */
public abstract class StaffSteps extends Harness {
	/** The row of the activity's pull-to-refresh list (view id) that shows the text. */
	static View row(Activity a, int id, String text) {
		// Only laid-out children are searched, so a row scrolled out of view is not found.
		ListView list = ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
		for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
		throw new AssertionError("no row shows " + text);
	}

	/** Taps the list's right title button, fills the publish form and sends it; the list then shows the new item. */
	void publish(Activity list, String title, boolean photo) throws Exception {
		// The list's right title button opens the publish form.
		click(list, R.id.textTil);
		PubPicActivity pub = next(list, PubPicActivity.class);
		type(pub, R.id.edit_pub_title, title);
		type(pub, R.id.edit_pub_photo, title + "的内容");
		if (photo) addPhoto(pub);
		click(pub, R.id.btn_title_save);
		waitFor(() -> pub.isFinishing());
		assertEquals("发布成功", toast());
		// The form's result is not handed back on its own; passing its result code to the list
		// lets the list react as it would on return. The request intent names PubPicActivity, so
		// it matches the one the list started.
		shadowOf(list).receiveResult(new Intent(list, PubPicActivity.class), shadowOf(pub).getResultCode(), null);
		waitFor(() -> shows(list, title));
	}
}
