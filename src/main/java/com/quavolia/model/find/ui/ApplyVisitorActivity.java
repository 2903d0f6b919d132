/*
 * Collects a child's name, a picked date and a parent's phone number for a school visit request,
 * and sends them with the school id from the launching intent. DateSetListener writes the picked
 * date back into year, month and day. ApplyLoader's replies reach ApplyVisitorHandler, which hides
 * the loading indicator and shows either the submitted dialog or an error toast. Confirming that
 * dialog finishes the activity through FinishClickListener.
 */
package com.quavolia.model.find.ui;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavolia.R;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.find.loader.ApplyLoader;
import com.quavolia.util.DateUtils;
import com.quavolia.view.MessageDialog;

import java.util.Calendar;

public class ApplyVisitorActivity extends BaseFragmentActivity implements View.OnClickListener {
	private EditText phoneEdit;
	private EditText childNameEdit;
	/**
	 * Package-visible so DateSetListener can store the chosen date; month is zero-based, as in
	 * Calendar and DatePickerDialog.
	 */
	int year;
	int month;
	int day;
	/**
	 * Stays empty until a date is picked, so submitApply treats empty text as no date chosen.
	 */
	TextView ageText;
	private DatePickerDialog datePicker;
	private String schoolId;
	private int status = -1;
	private Handler handler = new ApplyVisitorHandler(this);
	private DatePickerDialog.OnDateSetListener dateListener = new DateSetListener(this);

	/**
	 * Shown after a successful submit; tapping outside does not dismiss it, so the user has to
	 * confirm, and confirming closes this screen.
	 */
	final void showSubmittedDialog() {
		MessageDialog dialog = new MessageDialog(this);
		dialog.setFooterText("\u7533\u8bf7\u5df2\u53d1\u9001\uff0c\u8bf7\u7b49\u5f85\u7535\u8bdd\u901a\u77e5");
		dialog.setCanceledOnTouchOutside(false);
		dialog.setConfirmButton("\u786e\u5b9a", new FinishClickListener(this));
		dialog.show();
	}

	/**
	 * Checks the fields in a fixed order and reports only the first one that is missing: name,
	 * date, phone, then school id. Only when all of them pass is the request sent and the loading
	 * indicator shown.
	 */
	private void submitApply() {
		String phoneNumber = phoneEdit.getText().toString();
		String childName = childNameEdit.getText().toString();
		if (TextUtils.isEmpty(childName)) {
			showToast("\u8bf7\u8f93\u5165\u5b69\u5b50\u59d3\u540d");
		} else if (TextUtils.isEmpty(ageText.getText().toString())) {
			showToast("\u8bf7\u9009\u62e9\u5b69\u5b50\u5e74\u9f84");
		} else if (TextUtils.isEmpty(phoneNumber)) {
			showToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
		}
		else if (TextUtils.isEmpty(schoolId)) {
			showToast("\u5b66\u6821\u4fe1\u606f\u4e3a\u7a7a");
		} else {
			trackEvent("0004_schoolapplyedit");
			new ApplyLoader(handler).load(phoneNumber, childName, DateUtils.formatDate(year, month, day),
					schoolId);
			showLoading();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_visitor);
	}

	@Override
	protected void initViews() {
		phoneEdit = (EditText) findViewById(R.id.parent_phone);
		ageText = (TextView) findViewById(R.id.child_age);
		childNameEdit = (EditText) findViewById(R.id.child_name);
	}

	@Override
	protected void initData() {
		trackEvent("0004_schoolapply");
		setTitleText("\u7533\u8bf7\u53c2\u89c2");
		findViewById(R.id.up_icon).setOnClickListener(this);
		findViewById(R.id.bottom_button).setOnClickListener(this);
		schoolId = getIntent().getStringExtra("schoolId");
		Calendar calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		// The picker opens on today's date until the user picks another.
		datePicker = new DatePickerDialog(this, dateListener, year, month, day);
	}

	@Override
	protected void initListeners() {
		findViewById(R.id.bottom_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.up_icon:
				datePicker.show();
				break;
			case R.id.bottom_button:
				submitApply();
				break;
		}
	}
}
