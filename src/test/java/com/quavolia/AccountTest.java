/*
 * Robolectric tests that drive the logon, registration and reset screens through Harness helpers
 * and its server. After each action they check the application's session and the data the server
 * stored.
 */
package com.quavolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.quavolia.model.logon.bean.ChildInfo;
import com.quavolia.model.logon.bean.UserInfo;
import com.quavolia.model.logon.ui.LogonActivity;
import com.quavolia.model.logon.ui.RegisterGetChildInfoActivity;
import com.quavolia.model.logon.ui.RegisterParentAccountActivity;
import com.quavolia.model.logon.ui.ResetPwdParentActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Log in, register a parent with a first child, reset a forgotten password; the mistakes the screens refuse. */
public class AccountTest extends Harness {
	private static UserInfo session() {
		// Null after a failed login; the mistakes test relies on this.
		return MaiyaApplication.getInstance().userInfo;
	}

	/** Fills the phone, code (the one the server sent), password and confirmation of the register or reset screen. */
	private void fill(Activity screen, String phone, String password, String confirm) throws Exception {
		type(screen, R.id.phone_input, phone);
		// The code sent before the click is kept so the wait below can tell when a new one has
		// arrived.
		String earlier = server.state.codes.get(phone);
		click(screen, R.id.recode_btn);
		// Typing the code stored before the click could race the server's send and enter a stale
		// code.
		waitFor(() -> server.state.codes.get(phone) != earlier); // a new code, not one sent before
		type(screen, R.id.code_input, server.state.codes.get(phone));
		type(screen, R.id.register_pwd, password);
		type(screen, R.id.register_pwd_confirm, confirm);
	}

	@Test
	public void logInAsEachRole() throws Exception {
		// Parent, teacher and principal log in with role codes 3, 2 and 1, which match the role
		// branches in BaseFragmentActivity.getClassId.
		login(parent("13800000001"), PASSWORD, 0);
		assertEquals(3, session().roleType);
		assertEquals("201", ((ChildInfo) session().children.get(0)).classId);
		login(TEACHER, PASSWORD, 1);
		assertEquals(2, session().roleType);
		assertEquals(2, session().classes.size());
		login(PRINCIPAL, PASSWORD, 2);
		assertEquals(1, session().roleType);
		// After the last login, preferences hold that login's phone under "user_id" and its
		// password under "user_pwd".
		assertEquals(PRINCIPAL, MaiyaApplication.getInstance().getString("user_id", ""));
		assertEquals(PASSWORD, MaiyaApplication.getInstance().getString("user_pwd", ""));
	}

	@Test
	public void registerParentWithFirstChildThenLogIn() throws Exception {
		LogonActivity logon = launch(LogonActivity.class);
		click(logon, R.id.register_btn);
		RegisterGetChildInfoActivity child = next(logon, RegisterGetChildInfoActivity.class);
		type(child, R.id.child_name_input, "小红");
		click(child, R.id.birthday_layout);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The month index is zero-based, so 2 is stored as "03" in the birth checked below.
		picker.updateDate(2021, 2, 5);
		click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
		child.findViewById(R.id.female_radio).performClick();
		click(child, R.id.register_mother_btn);
		RegisterParentAccountActivity account = next(child, RegisterParentAccountActivity.class);
		fill(account, "13800000002", "654321", "654321");
		account.findViewById(R.id.rem_pwd_checkbox).performClick();
		click(account, R.id.mysubmit_btn);
		// Waits for a dialog newer than the date picker, which the screen opens after the submit
		// succeeds.
		waitFor(() -> ShadowDialog.getLatestDialog() != picker);
		Dialog family = ShadowDialog.getLatestDialog();
		assertEquals("是否立即组建家庭？", ((TextView) family.findViewById(R.id.dialog_message_instruction)).getText().toString());
		// Taking the secondary choice closes the registration flow without building a family.
		click(family.findViewById(R.id.dialog_message_btn_secondary));
		assertTrue(account.isFinishing());

		login("13800000002", "654321", 0);
		// The role chosen by the mother button comes back from the server as role id "6".
		assertEquals("6", session().roleId);
		ChildInfo first = (ChildInfo) session().children.get(0);
		assertEquals("小红", first.childName);
		// The child just registered is the last one the server stored, with the female choice
		// saved as sex "2".
		Map<String, Object> stored = server.state.children.get(server.state.children.size() - 1);
		assertEquals("2021-03-05", stored.get("birth"));
		assertEquals("2", stored.get("sex"));
	}

	@Test
	public void resetForgottenPasswordThenLogIn() throws Exception {
		parent("13800000003");
		LogonActivity logon = launch(LogonActivity.class);
		click(logon, R.id.forgot_pwd_text);
		ResetPwdParentActivity reset = next(logon, ResetPwdParentActivity.class);
		fill(reset, "13800000003", "112233", "112233");
		click(reset, R.id.mysubmit_btn);
		// The reset finishes asynchronously, so the test waits for the success toast before
		// logging in with the new password.
		waitFor(() -> "重置密码成功".equals(toast()));
		login("13800000003", "112233", 0);
		assertEquals(3, session().roleType);
	}

	@Test
	public void mistakesAreRefused() throws Exception {
		LogonActivity logon = launch(LogonActivity.class);
		type(logon, R.id.username_input, TEACHER);
		type(logon, R.id.password_input, "");
		click(logon, R.id.logon_btn);
		// Asserted at once, without waiting, because an empty password is refused before any
		// request is made.
		assertEquals("请输入密码", toast());
		type(logon, R.id.password_input, "000000");
		click(logon, R.id.logon_btn);
		waitFor(() -> "账号或密码错误".equals(toast()));
		// A rejected login must leave no session behind.
		assertEquals(null, session());

		click(logon, R.id.forgot_pwd_text);
		ResetPwdParentActivity reset = next(logon, ResetPwdParentActivity.class);
		fill(reset, TEACHER, "111111", "222222");
		click(reset, R.id.mysubmit_btn);
		// Mismatched passwords are also refused locally, before the code is checked.
		assertEquals("两次输入的密码不一致", toast());
		type(reset, R.id.register_pwd_confirm, "111111");
		type(reset, R.id.code_input, server.state.codes.get(TEACHER) + "9"); // not the code the SMS carried
		click(reset, R.id.mysubmit_btn);
		waitFor(() -> "验证码错误".equals(toast()));
		// The refused reset must leave the stored password of this user unchanged.
		assertEquals(PASSWORD, server.state.users.get(1).get("password"));
	}
}
