/*
 * Login screen where the user enters an account and password and picks a role from a single-choice
 * dialog before submitting. submitLogin chooses a parent or teacher login callback by roleIndex
 * and shows the loading view. The callback answers through LogonHandler, which calls
 * onLoginSuccess to save the credentials and open MainActivity. initData reads the saved account,
 * password and remember flag back to prefill the form. It relies on the views found in initViews,
 * so initViews must run first. The screen also links to registration and password reset, and frees
 * its decoded background bitmap in onDestroy.
 */
package com.quavolia.model.logon.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.quavolia.MaiyaApplication;
import com.quavolia.R;
import com.quavolia.db.RegionDao;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.home.ui.MainActivity;
import com.quavolia.model.logon.request.ParentLoginCallback;
import com.quavolia.model.logon.request.TeacherLoginCallback;
import com.quavolia.util.ActivityNavigator;
import com.quavolia.util.Logger;

import java.io.IOException;
import java.io.InputStream;

public class LogonActivity extends BaseFragmentActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置登录界面不能右滑返回
		setSwipeBackEnabled(false);

		// 加载布局文件
		setContentView(R.layout.activity_logon);
	}

	/**
	 * Labels indexed by roleIndex: index 0 logs in through ParentLoginCallback, while 1 and 2 both
	 * use TeacherLoginCallback.
	 */
	static final String[] roleNames = { "家长端", "老师端", "园长端" };
	/**
	 * Created along with the activity, so it is ready before any login request; its callbacks land
	 * on the looper of the thread that constructs the activity.
	 */
	private Handler handler = new LogonHandler(this);
	private EditText usernameInput;
	private EditText passwordInput;
	private CheckBox rememberCheckBox;
	TextView roleText;
	private Bitmap backgroundBitmap;
	/**
	 * Read only once, in initData: when true the role label is made visible, otherwise it keeps
	 * its layout visibility.
	 */
	public boolean roleTextVisible = false; // 为true时显示角色选择框
	/**
	 * Set by RoleSelectListener and saved as login_user_type when login succeeds.
	 */
	int roleIndex = 0;

	/**
	 * checkedIndex preselects the current role, and RoleSelectListener applies the tapped one.
	 */
	private void showRoleDialog(String title, String[] roleNames, int checkedIndex) {
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle(title)
				.setSingleChoiceItems(roleNames, checkedIndex, new RoleSelectListener(this)).create();
		dialog.show();
	}

	/**
	 * The password is always kept in the application object. It is written to user_pwd only when
	 * remember is checked; otherwise an empty string overwrites any earlier saved one.
	 */
	final void onLoginSuccess() {
		// 记录用户信息
		MaiyaApplication.getInstance().putString("user_id", usernameInput.getText().toString());
		MaiyaApplication.getInstance().password = passwordInput.getText().toString();
		MaiyaApplication.getInstance().putString("user_pwd", rememberCheckBox.isChecked() ? passwordInput.getText().toString() : "");
		MaiyaApplication.getInstance().putBoolean("check_box_rem_pwd", rememberCheckBox.isChecked());
		MaiyaApplication.getInstance().putInt("login_user_type", roleIndex);

		trackEvent("0001_login");

		Intent intent=new Intent(LogonActivity.this,MainActivity.class);
		startActivity(intent);
	}

	/**
	 * Checks the account first and then the password; the first empty one shows a toast and no
	 * request is sent.
	 */
	private void submitLogin() {
		String username = usernameInput.getText().toString();
		String password = passwordInput.getText().toString();

		if (TextUtils.isEmpty(username)) {
			showToast("请输入登录账号");
			return;
		}

		if (TextUtils.isEmpty(password)) {
			showToast("请输入密码");
			return;
		}

		if (roleIndex == 0) {
			new ParentLoginCallback(handler).login(new String[] { username, password });
		} else if (roleIndex == 1) {
			new TeacherLoginCallback(handler).login(new String[] { username, password });
		} else if (roleIndex == 2) {
			new TeacherLoginCallback(handler).login(new String[] { username, password });
		}
		// The request runs asynchronously, and the loading view stays until LogonHandler hides it
		// on the reply.
		showLoading();
	}

	@Override
	protected void initViews() {
		usernameInput = (EditText) findViewById(R.id.username_input);
		passwordInput = (EditText) findViewById(R.id.password_input);
		rememberCheckBox = (CheckBox) findViewById(R.id.rem_pwd_checkbox);
		roleText = (TextView) findViewById(R.id.role_text);
	}

	@Override
	protected void initData() {
		// The bitmap is decoded by hand so this activity holds the reference it recycles in
		// onDestroy, and the stream is closed right after decoding.
		InputStream backgroundStream = getResources().openRawResource(R.drawable.logon_bg);
		backgroundBitmap = BitmapFactory.decodeStream(backgroundStream);
		try {
			backgroundStream.close();
		} catch (IOException e) {
		}
		findViewById(R.id.logon_layout).setBackgroundDrawable(new BitmapDrawable(backgroundBitmap));
		// 读取本地用户名与密码
		String userId = MaiyaApplication.getInstance().getString("user_id", "");
		String userPwd = MaiyaApplication.getInstance().getString("user_pwd", "");
		// Remember defaults to true when nothing is stored, so on first launch the box is checked
		// and the password field gets the default value.
		boolean isRememberPwd = MaiyaApplication.getInstance().getBoolean("check_box_rem_pwd", true);

		roleText.setText(roleNames[roleIndex]);

		// 判断是否勾选记住密码复选框
		if (isRememberPwd) {
			passwordInput.setText(userPwd);
			rememberCheckBox.setChecked(true);
		}

		if (!TextUtils.isEmpty(userId)) {
			usernameInput.setText(userId);
		}

		rememberCheckBox.setOnCheckedChangeListener(new RememberPasswordListener(this));
		if (roleTextVisible) {
			roleText.setVisibility(View.VISIBLE);
		}

		// Checked only here, so picking another role later in the dialog does not hide the
		// register button.
		if (roleIndex != 0) {
			findViewById(R.id.register_btn).setVisibility(View.GONE);
		}
	}

	@Override
	protected void initListeners() {
		findViewById(R.id.logon_btn).setOnClickListener(this);
		findViewById(R.id.register_btn).setOnClickListener(this);
		findViewById(R.id.forgot_pwd_text).setOnClickListener(this);
		roleText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.logon_btn:
			submitLogin();
			break;
		// 选择角色
		case R.id.role_text:
			showRoleDialog("请选择登录角色", roleNames, roleIndex);
			Logger.error("dev", RegionDao.getInstance().getProvinces().size() + "");
			break;
		case R.id.register_btn:
			ActivityNavigator.start(this, RegisterGetChildInfoActivity.class);
			trackEvent("0001_register");
			break;
		case R.id.forgot_pwd_text:
			trackEvent("0001_forgetpasswd");
			startActivityForResult(new Intent(this, ResetPwdParentActivity.class), 10);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null and isRecycled checks make sure the bitmap is recycled at most once.
		if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
			backgroundBitmap.recycle();
			backgroundBitmap = null;
		}
	}

}
