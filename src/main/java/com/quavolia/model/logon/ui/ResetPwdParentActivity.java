/*
 * Password reset screen where the user requests a verification code for a phone number, then
 * submits the phone, code and a new password entered twice. Both requests report through
 * ResetPwdHandler, which hides the loading view and shows the outcome. The screen does not close
 * on success.
 */
package com.quavolia.model.logon.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.quavolia.R;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.logon.request.RandCodeCallback;
import com.quavolia.model.logon.request.ResetPasswordCallback;
import com.quavolia.view.RegetCodeButton;

public class ResetPwdParentActivity extends BaseFragmentActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_pwd_parent);
	}

	/**
	 * One handler serves both the code request and the reset request.
	 */
	private Handler resetHandler = new ResetPwdHandler(this);
	RegetCodeButton getCodeButton;
	private EditText phoneInput;
	private EditText codeInput;
	private EditText passwordInput;
	private EditText confirmPasswordInput;

	/**
	 * Checks in order the phone, code, password, confirmation and then matching passwords; only
	 * the first failure is shown and no request is sent.
	 */
	private void submitReset() {
		String phone = phoneInput.getText().toString();
		String code = codeInput.getText().toString();
		String pwd = passwordInput.getText().toString();
		String confirmPwd = confirmPasswordInput.getText().toString();

		if (TextUtils.isEmpty(phone)) {
			showToast("请输入手机号");
		} else if (TextUtils.isEmpty(code)) {
			showToast("请输入验证码");
		} else if (TextUtils.isEmpty(pwd)) {
			showToast("请输入密码");
		} else if (TextUtils.isEmpty(confirmPwd)) {
			showToast("请输入确认密码");
		} else if (!pwd.equals(confirmPwd)) {
			showToast("两次输入的密码不一致");
		} else {
			// Arguments are passed in the order phone, new password, code.
			new ResetPasswordCallback(resetHandler).resetPassword(new String[] { phone, pwd, code });
			showLoading();
		}
	}

	@Override
	protected void initViews() {
		phoneInput = (EditText) findViewById(R.id.phone_input);
		passwordInput = (EditText) findViewById(R.id.register_pwd);
		codeInput = (EditText) findViewById(R.id.code_input);
		confirmPasswordInput = (EditText) findViewById(R.id.register_pwd_confirm);
		getCodeButton = (RegetCodeButton) findViewById(R.id.recode_btn);
	}

	@Override
	protected void initData() {
		setTitleText("重置密码");
	}

	@Override
	protected void initListeners() {
		getCodeButton.setOnClickListener(this);
		findViewById(R.id.mysubmit_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.recode_btn:
			// The countdown starts only when the handler receives 110, so a failed request does
			// not start it.
			String phone = phoneInput.getText().toString();
			if (TextUtils.isEmpty(phone)) {
				showToast("请输入手机号");
			} else {
				RandCodeCallback callback = new RandCodeCallback(resetHandler);
				callback.requestRandCode(phone);
				showLoading();
			}
			break;
		case R.id.mysubmit_btn:
			submitReset();
			break;
		}
	}

}
