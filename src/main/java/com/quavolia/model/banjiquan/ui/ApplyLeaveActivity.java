/*
 * Collects a leave request for the current child and submits it as an AddLeave request. initData
 * seeds the start and end dates with today and builds a DatePickerDialog for each; their listeners
 * write back into the start and end fields. The update methods then redraw the two labels from
 * those fields. One click listener is shared by both date labels, the reason row and the title
 * buttons. submitLeave reads the fields, the remark and the radio state, checks the role and the
 * date order, and sends the request, whose reply goes to the activity's handler.
 */
package com.quavolia.model.banjiquan.ui;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quavolia.MaiyaApplication;
import com.quavolia.R;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.banjiquan.request.AddLeave;
import com.quavolia.util.DateUtils;

import java.util.Calendar;

public class ApplyLeaveActivity extends BaseFragmentActivity {

  /**
   * Parallel to reasonCodes: the label at an index is sent as the code at the same index, so both
   * arrays must keep the same length and order.
   */
  public final static String[] reasons = { "感冒", "发烧", "其他 " };

  public final static String[] reasonCodes = { "1", "2", "3" };

  /**
   * Index into reasons and reasonCodes; it starts at 0, so a leave submitted without picking a
   * reason is sent with code "1".
   */
  int reasonIndex = 0;

  private TextView startDateView, endDateView;

  TextView hintView;

  private EditText remarkInput;

  private RadioButton typeRadio;

  //@formatter:off
  //1.开始日期变量
  int startYear;
  /**
   * Zero-based, as returned by Calendar.MONTH; every label and request string adds 1.
   */
  int startMonth;
  int startDay;
  //2.结束日期变量
  int endYear;
  int endMonth;
  int endDay;
  //3.选择日期的对话框
  //start
  DatePickerDialog startPicker;
  //end
  DatePickerDialog endPicker;
 //@formatter:on 


  private Handler handler = new ApplyLeaveHandler(this);

  View.OnClickListener clickListener = new ApplyLeaveClickListener(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_baobanjiquan_apply_leave);
  }

  @Override
  protected void initViews() {
    startDateView = (TextView) findViewById(R.id.tv_start_date);
    endDateView = (TextView) findViewById(R.id.tv_end_date);

    hintView = (TextView) findViewById(R.id.tv_hint);

    remarkInput = (EditText) findViewById(R.id.et_remark);

    typeRadio = (RadioButton) findViewById(R.id.rb_lesson);
  }

  @Override
  protected void initData() {
    setTitleText( "请假");

    // The end date starts equal to the start date, both today, so an untouched form submits a
    // same-day range.
    Calendar c = Calendar.getInstance();
    startYear = c.get(Calendar.YEAR);
    startMonth = c.get(Calendar.MONTH);
    startDay = c.get(Calendar.DAY_OF_MONTH);

    endYear = startYear;
    endMonth = startMonth;
    endDay = startDay;

    startPicker = new DatePickerDialog(this, startDateListener, startYear, startMonth,
        startDay);
    endPicker = new DatePickerDialog(this, endDateListener, endYear, endMonth,
        endDay);

    updateStartDateText();
    updateEndDateText();
  }

  /**
   * Shows a single-choice list with checkedItem preselected; an ApplyLeaveTypeListener built on
   * this activity handles the choice, and the dialog is not dismissed here.
   */
  void showChoiceDialog(String title, String[] items, int checkedItem) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(title);
    builder.setSingleChoiceItems(items, checkedItem, new ApplyLeaveTypeListener(this));

    AlertDialog dialog = builder.create();

    dialog.show();
  }

  /**
   * Field initializers run when the activity is constructed, so both listeners already exist when
   * initData, declared above them, passes them to the pickers.
   */
  private DatePickerDialog.OnDateSetListener startDateListener = new ApplyLeaveStartDateListener(this);

  private DatePickerDialog.OnDateSetListener endDateListener = new ApplyLeaveEndDateListener(this);



  /**
   * Requires startDateView from initViews. The text has no zero padding: month index 4 and day 7
   * show as year-5-7.
   */
  void updateStartDateText() {
    startDateView.setText(startYear + "-" + (startMonth + 1) + "-" + startDay);
  }

  void updateEndDateText() {
    endDateView.setText(endYear + "-" + (endMonth + 1) + "-" + endDay);
  }

  @Override
  protected void initListeners() {
    startDateView.setOnClickListener(clickListener);
    endDateView.setOnClickListener(clickListener);

    findViewById(R.id.ll_reason).setOnClickListener(clickListener);
    findViewById(R.id.btn_title_right).setOnClickListener(clickListener);

    setRightButton( "请假记录", clickListener);
  }

  /**
   * The role check runs first, so a user whose roleId is not "5" or "6" gets the toast even if the
   * dates are invalid; nothing is sent on either failure.
   */
  void submitLeave() {

    // 只有家长身份才可提交
    if (!("5".equals(MaiyaApplication.getInstance().userInfo.roleId) || "6"
        .equals(MaiyaApplication.getInstance().userInfo.roleId))) {
      showToast( "只有父母才可以提交请假单哦~");
      return;
    }

    String remark = remarkInput.getText().toString();

    int[] startDate = new int[] { startYear, startMonth, startDay };
    int[] endDate = new int[] { endYear, endMonth, endDay };

    // Order is checked by DateUtils on {year, zero-based month, day} arrays, and any rejection
    // stops submission.
    if (!DateUtils.isStartBeforeEnd( startDate, endDate)) {
      showToast( "请确认开始日期小于结束日期");
      return;
    }

    // "1" when the rb_lesson button is checked, otherwise "2".
    String type = typeRadio.isChecked() ? "1" : "2";

    // Same unpadded format as the labels, with the month shifted to 1-based.
    String startText = startYear + "-" + (startMonth + 1) + "-" + startDay;
    String endText = endYear + "-" + (endMonth + 1) + "-" + endDay;

    String reasonCode = reasonCodes[reasonIndex];
    AddLeave request = new AddLeave(handler);
    request.setParams(getUserId(), getChildId(), getChildClassId(), startText, endText,
        remark, reasonCode, type);
    request.execute();
    showLoading();
  }

}
