/*
 * Drives the parent's and the teacher's "My" tab and settings screens under Robolectric against
 * the test server, moving from screen to screen by tapping views by id. Each test logs in, taps
 * through, answers the dialogs and started intents by hand, and waits for the asynchronous server
 * round trip. It then checks the toast or dialog text together with the stored server records or
 * the app's in-memory user info. pickPhoto stands in for the gallery or camera app so photo flows
 * can continue. dialog and dialogText read whichever dialog Robolectric recorded last, so each
 * check depends on the order the dialogs were shown. Each parent phone number is used by one test
 * only.
 */
package com.quavolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import com.quavolia.config.StoragePaths;
import com.quavolia.model.home.ui.HomeGuideActivity;
import com.quavolia.model.home.ui.MainActivity;
import com.quavolia.model.logon.ui.LogonActivity;
import com.quavolia.model.my.ui.AboutUsActivity;
import com.quavolia.model.my.ui.AddChildActivity;
import com.quavolia.model.my.ui.ContactUsActivity;
import com.quavolia.model.my.ui.InviteOtherMemberActivity;
import com.quavolia.model.my.ui.ModifyPwdActivity;
import com.quavolia.model.my.ui.SetHeadPicActivity;
import com.quavolia.model.my.ui.SettingActivity;
import com.quavolia.model.my.ui.UserAgreementActivity;
import com.quavolia.view.MessageDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The "My" tab and the settings, as a parent and, where the path differs, as a teacher. */
public class MineTest extends Harness {
	/** Answers the activity's last request for a photo: the gallery with a file Uri, the camera with a JPEG at EXTRA_OUTPUT. */
	private void pickPhoto(Activity activity) throws Exception {
		// Pops the oldest started intent not yet read, so it must be called right after the tap
		// that launched the picker; an earlier unread launch would be taken instead.
		Intent request = shadowOf(activity).getNextStartedActivity();
		Intent result = new Intent();
		// For a capture the app chooses the output file and passes its Uri in EXTRA_OUTPUT, so the
		// JPEG goes there and the result intent carries no data.
		if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
			jpeg(new File(((Uri) request.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		} else {
			// Any request other than a capture must be a gallery pick; the assertion fails at once
			// if the app launched something else.
			assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
			// The picked image lives in the app's cache dir and comes back as a file Uri in the
			// result data, as a gallery answer would.
			result.setData(Uri.fromFile(jpeg(new File(activity.getCacheDir(), "pick.jpg"))));
		}
		// Delivers the answer to the activity's onActivityResult with RESULT_OK.
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
	}

	/**
	 * Returns the last dialog Robolectric recorded, which can still be returned after it is
	 * dismissed, hence the isShowing checks in the tests.
	 */
	private static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	private static String dialogText() {
		// Only valid for the app's message dialog layout, which holds this message view; another
		// dialog gives a null view and this throws.
		return ((TextView) dialog().findViewById(R.id.dialog_message_instruction)).getText().toString();
	}

	/** Logs in and opens the settings from the "My" tab. */
	private SettingActivity settings(String phone, int role, String tab) throws Exception {
		// Role 0 logs in as a parent, 1 as a teacher and 2 as the principal, as the tests pass
		// them.
		MainActivity main = login(phone, PASSWORD, role);
		// Parents and teachers reach settings through different "My" tab tags, so the caller names
		// the tab.
		click(tab(main, tab).findViewById(R.id.ll_setting));
		return next(main, SettingActivity.class);
	}

	@Test
	public void setHeadPictureFromAlbumAsParentAndCameraAsTeacher() throws Exception {
		// The album path runs as a parent, then the camera path runs as the teacher.
		MainActivity main = login(parent("13800000001"), PASSWORD, 0);
		click(tab(main, MainActivity.TAB_MY).findViewById(R.id.ll_headpic));
		SetHeadPicActivity head = next(main, SetHeadPicActivity.class);
		click(head, R.id.layout_set_head_album);
		pickPhoto(head);
		// The upload finishes off the main thread, so waitFor polls until the success toast
		// appears.
		waitFor(() -> "上传头像成功".equals(toast()));
		Map<String, Object> user = user("13800000001");
		// The server stored an http thumb URL, and the app's in-memory user info holds the same
		// URL.
		assertTrue(((String) user.get("thumb")).startsWith("http"));
		assertEquals(user.get("thumb"), MaiyaApplication.getInstance().userInfo.photo.thumb);

		main = login(TEACHER, PASSWORD, 1);
		click(tab(main, MainActivity.TAB_TEACHER_MY).findViewById(R.id.ll_headpic));
		head = next(main, SetHeadPicActivity.class);
		// External storage is marked mounted before the camera option is tapped, so the camera
		// path is tested with storage present.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		click(head, R.id.layout_set_head_camera);
		pickPhoto(head);
		// No toast is checked for the teacher; the wait ends once the in-memory thumb has become
		// an http URL.
		waitFor(() -> MaiyaApplication.getInstance().userInfo.photo.thumb.startsWith("http"));
		assertEquals(user(TEACHER).get("thumb"), MaiyaApplication.getInstance().userInfo.photo.thumb);
	}

	@Test
	public void addChildNeedsPhotoNameAndBirthday() throws Exception {
		MainActivity main = login(parent("13800000002"), PASSWORD, 0);
		click(tab(main, MainActivity.TAB_MY).findViewById(R.id.ll_addBabay));
		AddChildActivity add = next(main, AddChildActivity.class);
		type(add, R.id.edit_input, "小红");
		// Submitting with a name but no photo gives the photo toast, so the photo is checked
		// before the name.
		click(add, R.id.btn_submit);
		assertEquals("请选择孩子头像", toast());
		click(add, R.id.image_head);
		// Tapping the head opens a choice dialog; its left button leads to the picker request that
		// pickPhoto answers, whichever action it carries.
		click(dialog().findViewById(R.id.dialog_btn_left));
		pickPhoto(add);
		// With a photo present, clearing the name shows that the name is checked next, and then
		// the birthday.
		type(add, R.id.edit_input, "");
		click(add, R.id.btn_submit);
		assertEquals("请输入孩子姓名", toast());
		type(add, R.id.edit_input, "小红");
		click(add, R.id.btn_submit);
		assertEquals("请输入孩子生日", toast());

		click(add, R.id.layout_baby_dob);
		DatePickerDialog picker = (DatePickerDialog) dialog();
		// DatePicker months are zero-based, so month 4 is May and the server stores 2020-05-06.
		picker.updateDate(2020, 4, 6);
		click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
		// Choosing the female button is stored by the server as sex "2".
		add.findViewById(R.id.radio_female_sex).performClick();
		click(add, R.id.btn_submit);
		// A successful submit finishes the activity, so the test waits for that before reading the
		// toast.
		waitFor(add::isFinishing);
		assertEquals("添加宝贝成功！", toast());
		// The new child is the last entry in the server's child list.
		Map<String, Object> child = server.state.children.get(server.state.children.size() - 1);
		assertEquals("小红", child.get("childname"));
		assertEquals("2", child.get("sex"));
		assertEquals("2020-05-06", child.get("birth"));
		assertTrue(((String) child.get("thumb")).startsWith("http"));
		// The child's family list holds the adding parent's user id.
		assertTrue(((List<?>) child.get("family")).contains(user("13800000002").get("id")));
	}

	@Test
	public void inviteFamilyMemberNeedsPhoneAndRelation() throws Exception {
		MainActivity main = login(parent("13800000003"), PASSWORD, 0);
		click(tab(main, MainActivity.TAB_MY).findViewById(R.id.ll_inivteMember));
		InviteOtherMemberActivity invite = next(main, InviteOtherMemberActivity.class);
		// An empty submit reports the missing phone first, then a missing relation once a phone is
		// typed.
		click(invite, R.id.btn_submit);
		assertEquals("请输入邀请成员的手机号码", toast());
		type(invite, R.id.edit_input, "13800000004");
		click(invite, R.id.btn_submit);
		assertEquals("请选择被邀请人身份", toast());
		click(invite, R.id.btn_member_send);
		// Picks the second entry of the relation list, which the check below expects to be stored
		// as 外公.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		click(invite, R.id.btn_submit);
		// Waits for the app's MessageDialog in particular, because until it appears the latest
		// dialog is still the relation list.
		waitFor(() -> dialog() instanceof MessageDialog && dialog().isShowing());
		assertEquals("邀请已发送", dialogText());
		click(dialog().findViewById(R.id.btn_ok));
		// The ok button closes the screen with RESULT_OK for its caller.
		assertTrue(invite.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(invite).getResultCode());
		assertEquals("外公", user("13800000004").get("rolename"));
		// The invited number then logs in with 123456 rather than PASSWORD.
		login("13800000004", "123456", 0);
	}

	@Test
	public void shareToWeChatMomentsAsParentAndTeacher() throws Exception {
		MainActivity main = login(parent("13800000005"), PASSWORD, 0);
		click(tab(main, MainActivity.TAB_MY).findViewById(R.id.ll_shaare));
		// Sharing first asks for confirmation; ok then starts an ACTION_SEND whose explicit
		// component names the com.tencent.mm package.
		click(dialog().findViewById(R.id.btn_ok));
		Intent sent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("com.tencent.mm", sent.getComponent().getPackageName());

		main = login(TEACHER, PASSWORD, 1);
		click(tab(main, MainActivity.TAB_TEACHER_MY).findViewById(R.id.ll_shaare));
		click(dialog().findViewById(R.id.btn_ok));
		assertEquals("com.tencent.mm", shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
	}

	@Test
	public void changePasswordThenLogInWithIt() throws Exception {
		SettingActivity setting = settings(parent("13800000006"), 0, MainActivity.TAB_MY);
		click(setting, R.id.ll_modifyPwd);
		ModifyPwdActivity modify = next(setting, ModifyPwdActivity.class);
		// A wrong old password is reported in a dialog, then a mismatched confirmation, before the
		// request succeeds.
		type(modify, R.id.edit_pwd_old, "000000");
		type(modify, R.id.edit_pwd_new, "654321");
		type(modify, R.id.edit_pwd_confirm, "654321");
		click(modify, R.id.btn_submit);
		assertEquals("原密码输入错误", dialogText());
		type(modify, R.id.edit_pwd_old, PASSWORD);
		type(modify, R.id.edit_pwd_confirm, "654320");
		click(modify, R.id.btn_submit);
		assertEquals("新密码两次输入不一致", dialogText());
		type(modify, R.id.edit_pwd_confirm, "654321");
		click(modify, R.id.btn_submit);
		waitFor(() -> "修改密码成功".equals(dialogText()));
		click(dialog().findViewById(R.id.btn_ok));
		assertTrue(modify.isFinishing());
		// The server record now holds the new password.
		assertEquals("654321", user("13800000006").get("password"));
		changePassword(setting, "654321", "abc789"); // again, the new password now the old one
		assertEquals("abc789", user("13800000006").get("password"));
		click(setting, R.id.ll_logout);
		LogonActivity logon = next(setting, LogonActivity.class);
		logon.findViewById(R.id.rem_pwd_checkbox).performClick(); // this time not remembered: no password on disk, yet the session changes it
		click(logon, R.id.logon_btn); // with the fields as the login screen fills them
		MainActivity main = next(logon, MainActivity.class);
		// With remembering unchecked, the user_pwd preference stays empty after login.
		assertEquals("", MaiyaApplication.getInstance().getString("user_pwd", ""));
		click(tab(main, MainActivity.TAB_MY).findViewById(R.id.ll_setting));
		// A change made from the new session must also leave the preference empty.
		changePassword(next(main, SettingActivity.class), "abc789", "xyz123");
		assertEquals("", MaiyaApplication.getInstance().getString("user_pwd", ""));
	}

	/** Changes the password on the settings' 修改密码 screen, up to its success dialog. */
	private void changePassword(SettingActivity setting, String from, String to) throws Exception {
		click(setting, R.id.ll_modifyPwd);
		ModifyPwdActivity modify = next(setting, ModifyPwdActivity.class);
		type(modify, R.id.edit_pwd_old, from);
		type(modify, R.id.edit_pwd_new, to);
		type(modify, R.id.edit_pwd_confirm, to);
		// Keeps the dialog recorded before submitting, so the wait accepts only a new success
		// dialog and not one left by an earlier change.
		Dialog before = dialog();
		click(modify, R.id.btn_submit);
		waitFor(() -> dialog() != before && "修改密码成功".equals(dialogText()));
	}

	@Test
	public void clearCache() throws Exception {
		File cache = new File(StoragePaths.CACHE_DIR);
		cache.mkdirs();
		try (Stream<Path> old = Files.walk(cache.toPath())) { // what earlier tests left there
			// Reverse order puts deeper paths before their parents, so files go before their
			// directories; the cache root itself stays.
			old.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(cache.toPath())).forEach(p -> p.toFile().delete());
		}
		try (FileOutputStream out = new FileOutputStream(new File(cache, "img.cache"))) {
			// 4096 zero bytes, which the settings screen must show as 4.0K, that is 4096 / 1024
			// with one decimal.
			out.write(new byte[4096]);
		}
		SettingActivity setting = settings(parent("13800000007"), 0, MainActivity.TAB_MY);
		TextView size = (TextView) setting.findViewById(R.id.tv_cachesize);
		waitFor(() -> "4.0K".equals(size.getText().toString()));
		click(setting, R.id.ll_clearCache);
		click(dialog().findViewById(R.id.btn_ok));
		// After the confirmed clear the size reads 0.0K and the directory is empty.
		waitFor(() -> "0.0K".equals(size.getText().toString()));
		assertEquals(0, cache.list().length);
	}

	@Test
	public void checkForUpdateOptionalForcedAndUpToDate() throws Exception {
		SettingActivity setting = settings(parent("13800000008"), 0, MainActivity.TAB_MY);
		// Version 1.3 with is_update "1" is an optional update: the dialog's secondary button
		// reads 下次吧.
		server.state.version.put("version", "1.3");
		server.state.version.put("is_update", "1");
		click(setting, R.id.ll_checkUpdate);
		waitFor(() -> dialog() instanceof MessageDialog && dialog().isShowing());
		assertEquals("下次吧", ((TextView) dialog().findViewById(R.id.dialog_message_btn_secondary)).getText().toString());
		click(dialog().findViewById(R.id.btn_ok));
		// Ok opens the server's download URL as intent data and closes the dialog.
		assertEquals(server.state.version.get("url"), shadowOf(setting).getNextStartedActivity().getDataString());
		assertTrue(!dialog().isShowing());

		// is_update "2" is a forced update: the secondary button reads 退出, and after ok the dialog
		// stays shown.
		server.state.version.put("is_update", "2");
		click(setting, R.id.ll_checkUpdate);
		waitFor(() -> dialog().isShowing());
		assertEquals("退出", ((TextView) dialog().findViewById(R.id.dialog_message_btn_secondary)).getText().toString());
		click(dialog().findViewById(R.id.btn_ok));
		assertEquals(Intent.ACTION_VIEW, shadowOf(setting).getNextStartedActivity().getAction());
		assertTrue(dialog().isShowing());
		// Dismissed by hand so the next check starts with no dialog showing.
		dialog().dismiss();

		// 1.2 counts as not newer than the installed version, so only a toast appears and no
		// dialog opens.
		server.state.version.put("version", "1.2");
		click(setting, R.id.ll_checkUpdate);
		waitFor(() -> "当前已是最新版本".equals(toast()));
		assertTrue(!dialog().isShowing());

		server.state.version.put("version", "1.10"); // newer than 1.2 part by part, though not as a decimal
		click(setting, R.id.ll_checkUpdate);
		waitFor(() -> dialog().isShowing());
	}

	@Test
	public void feedbackOpensThroughUmeng() throws Exception {
		SettingActivity setting = settings(parent("13800000009"), 0, MainActivity.TAB_MY);
		click(setting, R.id.ll_feedback);
		// Feedback starts an ACTION_SENDTO intent.
		assertEquals(Intent.ACTION_SENDTO, shadowOf(setting).getNextStartedActivity().getAction());
	}

	@Test
	public void aboutUsContactUsAndUserAgreement() throws Exception {
		// These screens are reached as the teacher, through the teacher's "My" tab.
		SettingActivity setting = settings(TEACHER, 1, MainActivity.TAB_TEACHER_MY);
		click(setting, R.id.ll_contactUs);
		next(setting, ContactUsActivity.class);
		// Each next call reads the intent just started, so contact and about are opened in turn
		// from settings.
		click(setting, R.id.ll_about);
		AboutUsActivity about = next(setting, AboutUsActivity.class);
		click(about, R.id.text_about_us_feature);
		next(about, HomeGuideActivity.class);
		click(about, R.id.text_about_us_evaluate);
		next(about, UserAgreementActivity.class);
		// The version row opens the contact screen.
		click(about, R.id.text_about_us_version);
		next(about, ContactUsActivity.class);
	}
}
