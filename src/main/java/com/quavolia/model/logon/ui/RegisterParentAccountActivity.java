/*
 * Second registration step, taking the child's RegisterInfo from the previous screen. The parent
 * requests a verification code for a phone number, then submits the phone, code and password. Both
 * requests report through RegisterHandler. After a registration that returns both ids, a
 * create-family dialog offers to finish with OK at once or to go to the invite screen. An OK
 * result from the invite screen is passed up with its data and this screen finishes, which in turn
 * lets the child-info screen finish.
 */
package com.quavolia.model.logon.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.quavolia.R;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.logon.bean.RegisterInfo;
import com.quavolia.model.logon.request.RandCodeCallback;
import com.quavolia.model.logon.request.RegisterCallback;
import com.quavolia.model.my.ui.UserAgreementActivity;
import com.quavolia.util.ActivityNavigator;
import com.quavolia.view.MessageDialog;
import com.quavolia.view.RegetCodeButton;

public class RegisterParentAccountActivity extends BaseFragmentActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_parent_info);
	}

	/**
	 * Shared by the code request and the register request, so message codes from both arrive at
	 * one handler.
	 */
	private Handler registerHandler = new RegisterHandler(this);
	/**
	 * Taken from the RegisterInfoBean extra in initData and filled with phone, password and code
	 * on submit. It is also handed to the invite screen.
	 */
	RegisterInfo registerInfo;
	RegetCodeButton getCodeButton;
	private EditText phoneInput;
	private EditText codeInput;
	private EditText passwordInput;
	private EditText confirmPasswordInput;
	private CheckBox agreeCheckBox;

	// 询问是否需要组建家庭弹出框
	void showCreateFamilyDialog(final String parentId, final String childId) {
		MessageDialog dialog = new MessageDialog(this);
		dialog.setFooterText("是否立即组建家庭？");
		dialog.setCancelButton("稍后再说", new LaterClickListener(this));
		dialog.setConfirmButton("立即组建", new InviteClickListener(this, parentId, childId));
		dialog.show();
	}

	/**
	 * Checks in order the phone, code, password, confirmation, matching passwords and agreement;
	 * the first failure shows its toast and nothing is sent.
	 */
	private void submitRegister() {
		String phone = phoneInput.getText().toString();
		String code = codeInput.getText().toString();
		String pwd = passwordInput.getText().toString();
		String confirmPwd = confirmPasswordInput.getText().toString();

		if (TextUtils.isEmpty(phone)) {
			showToast("请输入手机号");
			return;
		}

		if (TextUtils.isEmpty(code)) {
			showToast("请输入验证码");
			return;
		}

		if (TextUtils.isEmpty(pwd)) {
			showToast("请输入密码");
			return;
		}

		if (TextUtils.isEmpty(confirmPwd)) {
			showToast("请输入确认密码");
			return;
		}

		if (!pwd.equals(confirmPwd)) {
			showToast("两次输入的密码不一致");
			return;
		}

		if (!agreeCheckBox.isChecked()) {
			showToast("请先阅读并同意软件许可及服务协议");
			return;
		}

		// 注册
		registerInfo.phone = phone;
		registerInfo.password = pwd;
		registerInfo.code = code;
		RegisterCallback registerCallback = new RegisterCallback(registerHandler);
		registerCallback.setInfo(registerInfo);
		registerCallback.register();
		showLoading();
	}

	@Override
	protected void initViews() {
		phoneInput = (EditText) findViewById(R.id.phone_input);
		passwordInput = (EditText) findViewById(R.id.register_pwd);
		codeInput = (EditText) findViewById(R.id.code_input);
		confirmPasswordInput = (EditText) findViewById(R.id.register_pwd_confirm);
		getCodeButton = (RegetCodeButton) findViewById(R.id.recode_btn);
		agreeCheckBox = (CheckBox) findViewById(R.id.rem_pwd_checkbox);
	}

	@Override
	protected void initData() {
		// Needs the RegisterInfoBean extra set by RegisterGetChildInfoActivity. Role "5" titles
		// the screen as the father and any other value as the mother.
		registerInfo = (RegisterInfo) getIntent().getExtras().get("RegisterInfoBean");
		if ("5".equals(registerInfo.roleId)) {
			setTitleText("我是爸爸");
		} else {
			setTitleText("我是妈妈");
		}
	}

	@Override
	protected void initListeners() {
		getCodeButton.setOnClickListener(this);
		findViewById(R.id.mysubmit_btn).setOnClickListener(this);
		findViewById(R.id.agreeement_text).setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// 1021 is the invite screen's request code, set in InviteClickListener.
			if (requestCode == 1021) {
				setResult(Activity.RESULT_OK, data);
				finish();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.recode_btn:
			// Only a non-empty phone is needed. The countdown starts when RegisterHandler gets
			// code 110, not on click.
			String phone = phoneInput.getText().toString();
			if (TextUtils.isEmpty(phone)) {
				showToast("请输入手机号");
			} else {
				RandCodeCallback randCodeCallback = new RandCodeCallback(registerHandler);
				randCodeCallback.requestRandCode(phone);
				showLoading();
			}
			break;
		case R.id.mysubmit_btn:
			submitRegister();
			break;
		// 用户协议
		case R.id.agreeement_text:
			// Opening the agreement also ticks the agree box.
			agreeCheckBox.setChecked(true);
			ActivityNavigator.start(this, UserAgreementActivity.class);
			break;
		}
	}

}
