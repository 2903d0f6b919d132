/*
 * Tests the growth diary on the main screen and the photo flows behind it. Before each test, the
 * Media provider is registered under the MediaStore authority, so the app's image queries return
 * the rows a test inserts, each pointing at a real JPEG file. growth seeds the server, logs in and
 * fills the shared fields main, uid and childId, which list, row and the tests read, so growth
 * must run first. Screens started for a result are not run on their own: started captures the
 * intent, launch builds the screen from it, and giveBack hands its result back to the caller.
 * Assertions compare the list rows with server.state.growups, which is stored oldest first while
 * the list shows newest first.
 */
package com.quavolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.quavolia.config.StoragePaths;
import com.quavolia.model.growth.ui.GrowthCommentActivity;
import com.quavolia.model.growth.ui.GrowthDetailActivity;
import com.quavolia.model.growth.ui.PubPicActivity;
import com.quavolia.model.growth.ui.ShowBigImgsActivity;
import com.quavolia.model.home.ui.MainActivity;
import com.quavolia.model.multpic.ui.BigPicActivity;
import com.quavolia.model.multpic.ui.PhotosMainActivity;
import com.quavolia.view.pulltorefresh.PullToRefreshListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The parent's growth diary on the growth tab, its photo pickers and the album picker. */
public class GrowthTest extends Harness {
	/**
	 * Set by growth; null until growth runs.
	 */
	private MainActivity main;
	private String uid, childId;
	private Media media;

	/** MediaStore's images as a device holds them: the rows a test inserts, in their folders, over real files. */
	public static class Media extends ContentProvider {
		/**
		 * The order here is the layout of each row array. query looks up every requested column by
		 * its index in this list, so only these names can be projected.
		 */
		static final List<String> COLUMNS = Arrays.asList("_id", "_data", "bucket_id", "bucket_display_name", "datetaken", "_size", "date_modified");
		final List<Object[]> rows = new ArrayList<>();

		@Override
		public Uri insert(Uri uri, ContentValues v) {
			// _id counts from 1 and equals the row count after the add. datetaken is 0 and _size
			// is 8, and date_modified is the insert index, so later rows carry larger values.
			rows.add(new Object[]{rows.size() + 1L, v.get("_data"), v.get("bucket_id"), v.get("bucket_display_name"), 0L, 8, rows.size()});
			// The returned uri's id equals the _id just stored.
			return ContentUris.withAppendedId(uri, rows.size());
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			String[] cols = projection == null ? COLUMNS.toArray(new String[0]) : projection;
			MatrixCursor c = new MatrixCursor(cols);
			for (Object[] row : rows) {
				// Skips a row in two cases. The first is when the uri has more than three path
				// segments (external/images/media plus an id) and that id differs from the row's
				// _id. The second is when selection args are given and the first one is not the
				// row's bucket_id. The selection text itself is ignored.
				if (uri.getPathSegments().size() > 3 && ContentUris.parseId(uri) != (Long) row[0] || args != null && !args[0].equals(String.valueOf(row[2]))) continue;
				Object[] out = new Object[cols.length];
				// Copies only the requested columns, in the order they were requested.
				for (int i = 0; i < cols.length; i++) out[i] = row[COLUMNS.indexOf(cols[i])];
				c.addRow(out);
			}
			return c;
		}

		@Override
		public boolean onCreate() {
			// Returning true marks the provider as loaded.
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int delete(Uri uri, String s, String[] a) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	@Before
	public void media() {
		// Registered under MediaStore.AUTHORITY, so the app's content resolver queries for images
		// reach this provider.
		media = Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
		// The app's external storage checks pass only while the state is mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** Puts a photo in the device's MediaStore, in the camera's folder. */
	private Uri photo(String name) throws Exception {
		return photo(name, 1, "相机");
	}

	/** Puts a photo in a folder (bucket_id, bucket_display_name) of the device's MediaStore. */
	private Uri photo(String name, int folder, String folderName) throws Exception {
		ContentValues v = new ContentValues();
		v.put("bucket_id", folder);
		v.put("bucket_display_name", folderName);
		// jpeg writes a real image under the cache directory's DCIM folder, and _data holds its
		// path so the picker can decode the file.
		v.put("_data", jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/" + name)).getPath());
		// Goes through the content resolver, so the insert lands in the registered provider.
		return RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
	}

	/** A parent whose child has the given records on the server (oldest first, "记录1".."记录n", each with two photos); logged in, list loaded. */
	@SuppressWarnings("unchecked")
	private void growth(String phone, int records) throws Exception {
		parent(phone);
		// Finds the user id by phone, then the child whose family list contains that id. If
		// several match, the last one wins.
		for (Map<String, Object> u : server.state.users) if (phone.equals(u.get("phone"))) uid = (String) u.get("id");
		for (Map<String, Object> c : server.state.children) if (((List<String>) c.get("family")).contains(uid)) childId = (String) c.get("id");
		// Records are sent oldest first; each carries two photo urls served by the test server.
		for (int i = 1; i <= records; i++)
			server.call("sendgrowupinfo", "child_id", childId, "uid", uid, "content", "记录" + i, "height", "100", "weight", "16",
					"photosinfo", "[\"" + server.url() + "/files/a.jpg\",\"" + server.url() + "/files/b.jpg\"]");
		main = login(phone, PASSWORD, 0);
		// The count includes the header row, and the first page holds at most 10 records. So 12
		// records give 1 + 10 = 11 rows and 3 records give 4.
		if (records > 0) waitFor(() -> list().getCount() == 1 + Math.min(records, 10));
		else waitFor(() -> main.findViewById(R.id.upload_panel).getVisibility() == View.VISIBLE);
	}

	private ListView list() {
		return ((PullToRefreshListView) main.findViewById(R.id.pull_refresh_listview)).getRefreshableView();
	}

	/** The list row at the adapter position (the header is 0), scrolled into view. */
	private View row(int position) {
		// Idling after setSelection lets the list lay out the scrolled rows. The child index is
		// then offset by the first visible position: position 10 with the first visible at 8 gives
		// child 2.
		list().setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
		return list().getChildAt(position - list().getFirstVisiblePosition());
	}

	private static void tapDialog(int id) {
		// Asserts that the dialog is showing and that performClick returned true, which means a
		// click listener ran. Idling then runs whatever the click posted.
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertTrue(d.findViewById(id).performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits until the activity starts another one, which must be of the given class. */
	private Intent started(Activity from, Class<?> cls) throws Exception {
		final Intent[] started = new Intent[1];
		// getNextStartedActivity takes the intent off the queue, so successive calls see intents
		// in start order. Polling covers screens that start after a background request.
		waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
		// Passing null skips the class check; this is used for camera, gallery and crop intents,
		// which target no app class.
		if (cls != null) assertEquals(cls.getName(), started[0].getComponent().getClassName());
		return started[0];
	}

	/** Hands a finished activity's result back to the one that started it. */
	private void giveBack(Activity to, Intent request, Activity finished) throws Exception {
		// Waits for the screen to finish, then delivers its result code and intent to the starter,
		// as if it had returned. Idling runs what the result handling posts.
		waitFor(finished::isFinishing);
		shadowOf(to).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The album picker's photo grid, once the device's photos are in it. */
	private GridView album(PhotosMainActivity picker) throws Exception {
		GridView grid = (GridView) picker.findViewById(R.id.photoGrid);
		// The grid is complete once it has one cell for each photo inserted into the provider.
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == media.rows.size());
		return grid;
	}

	/** Ticks the album picker's checkbox on a photo. */
	private static void check(GridView grid, int position) {
		// Clicks the checkbox of a newly built cell instead of a laid-out child, so positions off
		// screen can also be ticked.
		grid.getAdapter().getView(position, null, grid).findViewById(R.id.photoCheckBox).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Map<String, Object> record(int i) {
		// Indexes the server's records in send order, oldest first.
		return server.state.growups.get(i);
	}

	@Test
	public void browseRecordsByPage() throws Exception {
		growth("13800000001", 12);
		assertEquals("小明", text(list().getChildAt(0), R.id.name_tv));
		// Row 1, just after the header, is the newest record.
		assertEquals("记录12", text(row(1), R.id.contentText2));
		assertEquals("身高：100cm", text(row(1), R.id.heightText));
		assertEquals("共2张", text(row(1), R.id.photoCountText));
		// This record exists only on the server until the list refreshes.
		server.call("sendgrowupinfo", "child_id", childId, "uid", uid, "content", "记录13");
		touch(row(0), 150); // pulled down from the top
		waitFor(() -> "记录13".equals(text(list().getChildAt(1), R.id.contentText2)));
		// Scrolling to position 10 loads the next page: 1 header plus 13 records gives 14 rows,
		// with the oldest record at position 13.
		row(10);
		waitFor(() -> list().getCount() == 14);
		assertEquals("记录1", text(row(13), R.id.contentText2));
	}

	@Test
	public void filterRecordsByDate() throws Exception {
		growth("13800000002", 3);
		record(0).put("addtime", "1577880000"); // 2020-01-01
		click(main, R.id.search_btn);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.getContentView().findViewById(R.id.year).performClick());
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Month index 5 counts from zero, so the popup's month field reads 6.
		picker.updateDate(2020, 5, 1);
		click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals("6", text(popup.getContentView(), R.id.month));
		assertTrue(popup.getContentView().findViewById(R.id.ok_button).performClick());
		// The header plus a single record remains: 记录1, the only record whose addtime was moved
		// back.
		waitFor(() -> list().getCount() == 2);
		assertEquals("记录1", text(row(1), R.id.contentText2));
		// sousuo_tv drops the filter, bringing back the header and all three records.
		click(main, R.id.sousuo_tv);
		waitFor(() -> list().getCount() == 4);
	}

	@Test
	public void publishRecordWithAlbumPhotos() throws Exception {
		// Three album photos in the camera folder. With no records, the upload panel shows.
		for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) photo(name);
		growth("13800000003", 0);
		click(main, R.id.create_growth_tv);
		// The left dialog button picks from the album.
		tapDialog(R.id.dialog_btn_left);
		Intent pickIntent = started(main, PhotosMainActivity.class);
		PhotosMainActivity picker = launch(PhotosMainActivity.class, pickIntent);
		GridView grid = album(picker);
		ListView albums = (ListView) picker.findViewById(R.id.albumList);
		touch(albums.getChildAt(0), 0); // the album 相机; the album list slides away, the preview panel fades out
		waitFor(() -> picker.findViewById(R.id.previewPanel).getVisibility() == View.GONE);
		for (int i = 0; i < 2; i++) touch(grid.getChildAt(i).findViewById(R.id.photoCheckBox), 0);
		// The done button shows the picked count against the cap of nine.
		assertEquals("完成(2/9)", text(picker.getWindow().getDecorView(), R.id.doneButton));
		click(picker, R.id.doneButton);
		// The picker's result goes back to the main screen, which then starts the publish screen.
		giveBack(main, pickIntent, picker);

		Intent pubIntent = started(main, PubPicActivity.class);
		PubPicActivity pub = launch(PubPicActivity.class, pubIntent);
		GridView pics = (GridView) pub.findViewById(R.id.grid_pub_photo);
		// With two photos picked, position 2 is the add tile that follows them.
		pics.performItemClick(pics.getChildAt(2), 2, 2);
		tapDialog(R.id.dialog_btn_left);
		Intent moreIntent = started(pub, PhotosMainActivity.class);
		PhotosMainActivity more = launch(PhotosMainActivity.class, moreIntent);
		// Position 2 is the third photo. The count reads 3/9, so the earlier picks carry over into
		// the new picker.
		check(album(more), 2);
		assertEquals("完成(3/9)", text(more.getWindow().getDecorView(), R.id.doneButton));
		click(more, R.id.doneButton);
		giveBack(pub, moreIntent, more);
		// Three photos plus the add tile.
		assertEquals(4, pics.getAdapter().getCount());

		type(pub, R.id.edit_pub_photo, "第一次走路");
		type(pub, R.id.edit_pub_info_height, "75");
		type(pub, R.id.edit_pub_info_weight, "10");
		click(pub, R.id.btn_title_save);
		giveBack(main, pubIntent, pub);
		assertEquals("发布成功", toast());
		// The server record keeps all three photos and the typed height.
		assertEquals(3, ((List<?>) record(0).get("photoinfo")).size());
		assertEquals("75", record(0).get("height"));
		// The list shows the header plus the new record, and the empty-state upload panel is
		// hidden.
		waitFor(() -> list().getCount() == 2);
		assertEquals(View.GONE, main.findViewById(R.id.upload_panel).getVisibility());
		assertEquals("第一次走路", text(row(1), R.id.contentText2));
		assertEquals("体重：10kg", text(row(1), R.id.weightText));
	}

	@Test
	public void previewAndRemovePickedPhoto() throws Exception {
		growth("13800000004", 1);
		click(main, R.id.add_btn);
		// The right dialog button takes a photo with the camera.
		tapDialog(R.id.dialog_btn_right);
		Intent camera = started(main, null);
		// Writes an image at the path the app asked the camera to write to, then returns RESULT_OK
		// with no data, as a camera does.
		jpeg(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
		PubPicActivity pub = launch(PubPicActivity.class, started(main, PubPicActivity.class));
		GridView grid = (GridView) pub.findViewById(R.id.grid_pub_photo);
		// The camera photo plus the add tile.
		assertEquals(2, grid.getAdapter().getCount());

		grid.performItemClick(grid.getChildAt(0), 0, 0);
		Intent showIntent = started(pub, ShowBigImgsActivity.class);
		ShowBigImgsActivity show = launch(ShowBigImgsActivity.class, showIntent);
		// The title shows the position over the count.
		assertEquals("1/1", show.getTitle().toString());
		// Deleting in the big view and confirming returns a result that removes the photo, leaving
		// only the add tile.
		click(show, R.id.textTil);
		tapDialog(R.id.btn_ok);
		giveBack(pub, showIntent, show);
		assertEquals(1, grid.getAdapter().getCount());
		// Saving without photos is refused, and the server still holds only the seeded record.
		click(pub, R.id.btn_title_save);
		assertEquals("请选择图片", toast());
		assertEquals(1, server.state.growups.size());
	}

	@Test
	public void deleteRecord() throws Exception {
		growth("13800000005", 2);
		ListView lv = list();
		// Calls the long-click listener directly on row 1, the newest record. A true return means
		// the long click was handled.
		assertTrue(lv.getOnItemLongClickListener().onItemLongClick(lv, row(1), 1, 1));
		assertEquals("确认删除这条成长记录？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_message_instruction));
		tapDialog(R.id.btn_ok);
		waitFor(() -> "删除成功".equals(toast()));
		// Only the older record remains, both on the server and in the list (header plus one row).
		assertEquals(1, server.state.growups.size());
		assertEquals("记录1", record(0).get("content"));
		assertEquals(2, lv.getCount());
		assertEquals("记录1", text(row(1), R.id.contentText2));
	}

	@Test
	public void openRecordPhotos() throws Exception {
		growth("13800000006", 1);
		list().performItemClick(row(1), 1, 1);
		GrowthDetailActivity detail = next(main, GrowthDetailActivity.class);
		assertEquals("记录1", text(detail.getWindow().getDecorView(), R.id.content));
		// The counter reads the page over the record's two photos.
		assertEquals("1/2", text(detail.getWindow().getDecorView(), R.id.page_counter));
		((ViewPager) detail.findViewById(R.id.view_pager)).setCurrentItem(1);
		assertEquals("2/2", text(detail.getWindow().getDecorView(), R.id.page_counter));
	}

	@Test
	public void likeRecord() throws Exception {
		growth("13800000007", 2);
		// Row 1 is the newest record, which is record(1) on the server because the server stores
		// records oldest first.
		click(row(1).findViewById(R.id.likeButton));
		waitFor(() -> "1".equals(text(row(1), R.id.likeButton)));
		assertEquals(Collections.singletonList(uid), record(1).get("likes"));

		// Row 2 is the older record, record(0).
		list().performItemClick(row(2), 2, 2);
		GrowthDetailActivity detail = next(main, GrowthDetailActivity.class);
		click(detail, R.id.likeButton);
		waitFor(() -> "1".equals(text(detail.getWindow().getDecorView(), R.id.likeButton)));
		assertEquals(Collections.singletonList(uid), record(0).get("likes"));
		// After a like, the detail screen removes the button's listener, so the same like cannot
		// be sent twice.
		assertFalse(detail.findViewById(R.id.likeButton).hasOnClickListeners());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void commentOnRecord() throws Exception {
		growth("13800000008", 1);
		click(row(1).findViewById(R.id.commentButton));
		GrowthCommentActivity page = next(main, GrowthCommentActivity.class);
		type(page, R.id.edit_rw_comment, "真棒");
		click(page, R.id.send_button);
		// The sent comment appears in the list, the comment count reads 1, and the input field is
		// cleared.
		waitFor(() -> ((ViewGroup) page.findViewById(R.id.comment_list)).getChildCount() == 1);
		assertEquals("1", text(page.getWindow().getDecorView(), R.id.commentButton));
		assertEquals("真棒", ((Map<String, Object>) ((List<?>) record(0).get("comments")).get(0)).get("content"));
		assertEquals("", text(page.getWindow().getDecorView(), R.id.edit_rw_comment));

		click(page, R.id.likeButton);
		waitFor(() -> "1".equals(text(page.getWindow().getDecorView(), R.id.likeButton)));
		// The like adds one entry to the grid of likers.
		assertEquals(1, ((GridView) page.findViewById(R.id.grid_view)).getAdapter().getCount());
	}

	@Test
	public void setChildHeadPicture() throws Exception {
		// The photo is inserted before login so the gallery result can point at its provider uri.
		Uri picked = photo("head.jpg");
		growth("13800000009", 1);
		click(list().getChildAt(0).findViewById(R.id.usericon_img));
		tapDialog(R.id.dialog_btn_left);
		Intent gallery = started(main, null);
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
		// Returns the picked uri as the gallery's result data.
		shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
		waitFor(() -> !main.getChildThumb().isEmpty());
		Map<String, Object> child = null;
		for (Map<String, Object> c : server.state.children) if (childId.equals(c.get("id"))) child = c;
		assertEquals(child.get("thumb"), main.getChildThumb());
		// The thumb value on the server matches the main screen's. The part after the last slash
		// must be a file stored on the server: "a/b/c.jpg" becomes "c.jpg".
		assertTrue(server.state.files.containsKey(main.getChildThumb().replaceAll(".*/", "")));
	}

	@Test
	public void changeCover() throws Exception {
		growth("13800000010", 1);
		// Created up front so the cache directory exists before the camera and crop steps run.
		new File(StoragePaths.CACHE_DIR).mkdirs();
		click(list().getChildAt(0).findViewById(R.id.bg_header_img));
		tapDialog(R.id.dialog_btn_right);
		Intent camera = started(main, null);
		jpeg(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
		// The camera result is followed by a crop request that names its output uri in the
		// "output" extra.
		Intent crop = started(main, null);
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		File cropped = jpeg(new File(((Uri) crop.getParcelableExtra("output")).getPath()));
		shadowOf(main).receiveResult(crop, Activity.RESULT_OK, null);
		// The cropped file's path is saved as the growth cover setting.
		assertEquals(cropped.getPath(), MaiyaApplication.getInstance().getString("parent_growth_bg", ""));
	}

	@Test
	public void albumPickerTakesAtMostNine() throws Exception {
		// Ten photos, one more than the picker's cap.
		for (int i = 1; i <= 10; i++) photo(i + ".jpg");
		growth("13800000011", 1);
		click(main, R.id.add_btn);
		tapDialog(R.id.dialog_btn_left);
		PhotosMainActivity picker = launch(PhotosMainActivity.class, started(main, PhotosMainActivity.class));
		GridView grid = album(picker);
		// Tapping the preview panel slides the album list away (positive translation), and the
		// album list button brings it back to zero.
		click(picker, R.id.previewPanel);
		View albums = picker.findViewById(R.id.albumList);
		waitFor(() -> albums.getTranslationY() > 0);
		click(picker, R.id.albumListButton);
		waitFor(() -> albums.getTranslationY() == 0);

		// Tapping a photo itself, not its checkbox, opens the big picture screen.
		click(grid.getAdapter().getView(0, null, grid));
		next(picker, BigPicActivity.class);
		// The tenth tick is refused with a toast, and the count stays at 9/9.
		for (int i = 0; i < 10; i++) check(grid, i);
		assertEquals("最多只能选择9张照片", toast());
		assertEquals("完成(9/9)", text(picker.getWindow().getDecorView(), R.id.doneButton));
	}

	@Test
	public void albumPickerListsEachFolder() throws Exception {
		photo("a.jpg", 3, null); // a folder without a name sorts first
		photo("b.jpg", 1, "相机");
		photo("c.jpg", 2, "相机"); // another folder of the same name
		growth("13800000013", 1);
		click(main, R.id.add_btn);
		tapDialog(R.id.dialog_btn_left);
		PhotosMainActivity picker = launch(PhotosMainActivity.class, started(main, PhotosMainActivity.class));
		ListView albums = (ListView) picker.findViewById(R.id.albumList);
		waitFor(() -> albums.getAdapter() != null);
		// Folders are told apart by bucket_id, so the two folders sharing one name are both
		// listed.
		assertEquals(3, albums.getAdapter().getCount());
	}

	@Test
	public void emptyDateAndEmptyCommentAreRefused() throws Exception {
		growth("13800000012", 1);
		click(main, R.id.search_btn);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Confirming without a date is refused with a toast.
		assertTrue(popup.getContentView().findViewById(R.id.ok_button).performClick());
		assertEquals("请选择查找日期", toast());

		click(row(1).findViewById(R.id.commentButton));
		GrowthCommentActivity page = next(main, GrowthCommentActivity.class);
		click(page, R.id.send_button);
		// No condition marks a request that should not happen, so the test sleeps, calls waitFor
		// once with a true condition, and then checks that no comment was stored.
		Thread.sleep(300);
		waitFor(() -> true);
		assertTrue(((List<?>) record(0).get("comments")).isEmpty());
	}
}
