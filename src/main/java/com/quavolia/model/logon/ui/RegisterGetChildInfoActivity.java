/*
 * First registration step, collecting the child's name, birthday and gender. The birthday comes
 * from a date picker preset to today, and the caller's role is set by which of two buttons is
 * pressed. submitChildInfo packs these into a RegisterInfo and starts
 * RegisterParentAccountActivity for a result. When that screen returns OK, this one passes the
 * same result and data to its own caller and closes, so a finished registration unwinds both
 * steps.
 */
package com.quavolia.model.logon.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quavolia.R;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.logon.bean.RegisterInfo;

import java.util.Calendar;

public class RegisterGetChildInfoActivity extends BaseFragmentActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_child_info);
	}

	@Override
	protected void initViews() {
		nameInput = (EditText) findViewById(R.id.child_name_input);
		birthdayText = (TextView) findViewById(R.id.birthday_text);
		femaleRadio = (RadioButton) findViewById(R.id.female_radio);
		maleRadio = (RadioButton) findViewById(R.id.male_radio);
	}

	@Override
	protected void initData() {
		setTitleText("注册");
		Calendar c = Calendar.getInstance();
		birthYear = c.get(Calendar.YEAR);
		birthMonth = c.get(Calendar.MONTH);
		birthDay = c.get(Calendar.DAY_OF_MONTH);

		// Built once with today's date. dateSetListener is already set because field initializers
		// run at construction, before onCreate.
		birthdayDialog = new DatePickerDialog(this, dateSetListener, birthYear, birthMonth, birthDay);
	}

	@Override
	protected void initListeners() {
		findViewById(R.id.birthday_layout).setOnClickListener(this);
		findViewById(R.id.register_father_btn).setOnClickListener(this);
		findViewById(R.id.register_mother_btn).setOnClickListener(this);
	}

	private DatePickerDialog birthdayDialog;
	/**
	 * Writes the picked date into the three birth fields and birthdayText.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new BirthdayPickListener(this);
	TextView birthdayText; // 选择生日时的文本显示
	private EditText nameInput;
	private RadioButton maleRadio;
	private RadioButton femaleRadio;
	/**
	 * Zero-based month, as given by Calendar and DatePicker.
	 */
	int birthYear;
	int birthMonth;
	int birthDay;

	// 学生家长注册
	private void submitChildInfo(String roleId) {
		String name = nameInput.getText().toString();
		String birthday = birthdayText.getText().toString();
		if (TextUtils.isEmpty(name)) {
			showToast("请输入孩子姓名");
			return;
		}
		if (TextUtils.isEmpty(birthday)) {
			showToast("请输入孩子生日");
			return;
		}
		String gender = maleRadio.isChecked() ? "1" : "2";
		RegisterInfo registerInfo = new RegisterInfo();
		registerInfo.birthday = birthday;
		registerInfo.name = name;
		registerInfo.gender = gender;
		registerInfo.roleId = roleId;

		// 跳转至注册家长信息
		Intent intent = new Intent(RegisterGetChildInfoActivity.this, RegisterParentAccountActivity.class);
		intent.putExtra("RegisterInfoBean", registerInfo);
		// Request code 1020 is the one onActivityResult matches.
		startActivityForResult(intent, 1020);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result that is not OK, or another request code, leaves this screen open for another
		// try.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1020) {
				setResult(Activity.RESULT_OK, data);
				finish();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.birthday_layout:
			birthdayDialog.show();
			break;
		// 学生父亲注册
		case R.id.register_father_btn:
			submitChildInfo("5");
			break;
		// 学生母亲注册
		case R.id.register_mother_btn:
			submitChildInfo("6");
			break;
		}
	}
}
