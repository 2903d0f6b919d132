/*
 * Changes the user's password after local checks. changePassword validates the three fields in
 * order; when all of them pass, it sends the user id and the new password through
 * ResetPasswordCallback, whose result reaches ModifyPwdHandler. Each failed check shows a
 * one-button message dialog instead.
 */
package com.quavolia.model.my.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.quavolia.MaiyaApplication;
import com.quavolia.R;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.logon.request.ResetPasswordCallback;
import com.quavolia.view.MessageDialog;

/**
 * 修改密码
 *
 */
public class ModifyPwdActivity extends BaseFragmentActivity implements View.OnClickListener{
	private EditText oldPwdEdit;
	EditText newPwdEdit;
	private EditText confirmPwdEdit;
	private Handler handler = new ModifyPwdHandler(this);
	
	@Override
	protected void initViews() {
		 this.oldPwdEdit = (EditText) findViewById(R.id.edit_pwd_old);
		 this.newPwdEdit = (EditText) findViewById(R.id.edit_pwd_new);
		 this.confirmPwdEdit = (EditText) findViewById(R.id.edit_pwd_confirm);

	}

	@Override
	protected void initData() {
		setTitleText("修改密码");
	}

	@Override
	protected void initListeners() {
		findViewById(R.id.btn_submit).setOnClickListener(this);
	}
	
	/** 显示一条提示信息 */
	public void showTip(String tipString) {
		// Passes no button listener, so nothing extra runs when the user confirms.
		showDialog(tipString, null);
	}
	
	/** 显示一条信息，如果btnListener不为null，用户点击按钮后执行 */
	final void showDialog(String tipString, View.OnClickListener btnListener) {
        MessageDialog dialog = new MessageDialog(this);
        dialog.setFooterText(tipString);
        dialog.setConfirmButton("确定", btnListener);
        dialog.show();
	}
	
	/** 执行修改密码 */
	private void changePassword() {
        String oldPwdStr = this.oldPwdEdit.getText().toString();
        String newPwdStr = this.newPwdEdit.getText().toString();
        String confirmStr = this.confirmPwdEdit.getText().toString();
        
        if (TextUtils.isEmpty(oldPwdStr)) {
            showTip("请输入原密码");
        } else if (!oldPwdStr.equals(MaiyaApplication.getInstance().password)) {
            showTip("原密码输入错误");
        } else if (TextUtils.isEmpty(newPwdStr)) {
            showTip("请输入新密码");
        } else if (TextUtils.isEmpty(confirmStr)) {
            showTip("请再次输入新密码");
        } else if (!newPwdStr.equals(confirmStr)) {
    		 showTip("新密码两次输入不一致");
        } else {
    		ResetPasswordCallback callback = new ResetPasswordCallback(handler);
    		// The user id comes from the application's stored "user_id" value, falling back to an
    		// empty string.
    		callback.resetPassword(new String[]{MaiyaApplication.getInstance().getString("user_id", ""), newPwdStr});
        	
        	showLoading(); 
        }
	}
	
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_submit:
			changePassword();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_pwd);
	}
}
