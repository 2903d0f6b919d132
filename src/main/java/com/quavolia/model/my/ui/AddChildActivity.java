/*
 * Collects a new child's avatar, name, birthday and sex, and submits them in two steps. submitForm
 * checks the inputs and uploads the chosen photo through ImageUploader with this activity's
 * handler. addChild then takes a photo-info string, turns the birth fields into a seconds
 * timestamp and sends an AddChildTask that reports to the same handler. Package-visible fields
 * such as photoPath and the three birth fields hold the state these steps share.
 */
package com.quavolia.model.my.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quavolia.R;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.growth.datepicker.GalleryPickerHelper;
import com.quavolia.model.growth.datepicker.ResultListener;
import com.quavolia.model.growth.remote.ImageUploader;
import com.quavolia.model.my.request.AddChildTask;
import com.quavolia.view.roundimg.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 添加宝贝
 *
 */
public class AddChildActivity extends BaseFragmentActivity  implements View.OnClickListener {
	private Handler handler = new AddChildHandler(this);
	/** 头像 */
	RoundedImageView avatarView;
	/** 照片本路径 */
	String photoPath;
	private GalleryPickerHelper photoPicker;
	/** 图片上传回调 */
	ResultListener photoListener = new AddChildUploadCallback(this);
	/** 生日控件 */
	TextView birthdayView;
	/** 年 */
	int birthYear;
	/** 月 */
	int birthMonth;
	/** 日 */
	int birthDay;
	/** 孩子姓名 */
	private EditText nameEdit;
	/** 日期选择回调 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new AddChildDateSetListener(this);
	private DatePickerDialog datePickerDialog;
	private RadioButton femaleRadio;
	private RadioButton maleRadio;
	
	@Override
	protected void initViews() {
		nameEdit = (EditText) findViewById(R.id.edit_input);
		birthdayView = (TextView) findViewById(R.id.text_baby_dob);
		femaleRadio = (RadioButton) findViewById(R.id.radio_female_sex);
		maleRadio = (RadioButton) findViewById(R.id.radio_male_sex);	
		avatarView = (RoundedImageView) findViewById(R.id.image_head);
	}

	@Override
	protected void initData() {
		setTitleText("添加宝贝");
		trackEvent("0005_addchild");
		
	    // The picker starts on today's date, and the same three fields are what addChild later
	    // converts.
	    Calendar calendar = Calendar.getInstance();

	    this.birthYear = calendar.get(Calendar.YEAR);
	    this.birthMonth = calendar.get(Calendar.MONTH);
	    this.birthDay = calendar.get(Calendar.DAY_OF_MONTH);
	    
	    datePickerDialog = new DatePickerDialog(this, dateSetListener, birthYear, birthMonth, birthDay);
	    
	    // Created here, so onActivityResult needs initData to have run before any pick result
	    // arrives.
	    photoPicker = new GalleryPickerHelper(this, photoListener);
	}

	@Override
	protected void initListeners() {
		findViewById(R.id.layout_baby_dob).setOnClickListener(this);
		findViewById(R.id.btn_submit).setOnClickListener(this);
		// avatarView is assigned in initViews, which has to run before this hook.
		avatarView.setOnClickListener(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		photoPicker.onPickResult(requestCode, resultCode, data);
	}
	
	/** 方法描述：发送数据 */
	void addChild(String photoInfo) {
        String childNameStr = nameEdit.getText().toString();
        // Any state other than the male button being checked, including neither being checked,
        // sends "2".
        String sexStr = maleRadio.isChecked() ?  "1" : "2";
        
        // 生日时间戳
	    Calendar calendar = Calendar.getInstance();
	    // Only year, month and day are replaced, so the time of day stays at the current moment;
	    // the month is zero-based, as Calendar.MONTH returned it.
	    calendar.set(this.birthYear, this.birthMonth, this.birthDay);
        // Milliseconds are divided by 1000 with truncation, so 1500000000999 ms becomes the string
        // "1500000000".
        String birthdayStr = "" + calendar.getTimeInMillis()/1000;
        
    	AddChildTask task = new AddChildTask(handler);
        task.setParams(getUserId(), childNameStr, birthdayStr, sexStr, photoInfo);
        task.execute();
    	showLoading(); 
	}
	
	/** 方法描述：提交数据 */
	private void submitForm() {
        String childNameStr = nameEdit.getText().toString();
        String birthdayStr = birthdayView.getText().toString();
        
        // Checks run in the order photo, name, birthday, and only the first failure is toasted.
        // The birthday check reads the text view, not the birth fields, which always hold a date.
        if (TextUtils.isEmpty(this.photoPath)) {
        	showToast("请选择孩子头像");
        } else if (TextUtils.isEmpty(childNameStr)) {
        	showToast("请输入孩子姓名");
        } else if (TextUtils.isEmpty(birthdayStr)) {
        	showToast("请输入孩子生日");
        } else {
        	trackEvent("0005_addchildclick");
        	
        	// 上传照片
        	ImageUploader uploader = new ImageUploader(handler, 11);
        	List<File> sendFiles = new ArrayList<File>();
        	sendFiles.add(new File(this.photoPath));
        	uploader.upload(sendFiles);
        	
	    	showLoading(); 
        }
	}
	
	@Override
	public void onClick(View view) {
		// Clicks from any other view fall through the switch with no effect.
		switch (view.getId()) {
		case R.id.btn_submit:	// 提交
			submitForm();
			break;
		case R.id.layout_baby_dob:	// 生日选择
			datePickerDialog.show();
			break;
		case R.id.image_head: 	// 头像
			photoPicker.showDialog(avatarView);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_child);
	}
}
