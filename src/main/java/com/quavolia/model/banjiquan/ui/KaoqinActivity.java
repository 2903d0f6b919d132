/*
 * Shows a child's attendance calendar. Name and avatar come from the base activity's child
 * getters, and an AttendanceShow request is sent for the child id. markAttendance turns the
 * records list into a day-keyed map for the CalendarCard.
 */
package com.quavolia.model.banjiquan.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavolia.R;
import com.quavolia.image.ImageLoader;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.banjiquan.data.AttendanceRecord;
import com.quavolia.model.banjiquan.request.AttendanceShow;
import com.quavolia.util.DateUtils;
import com.quavolia.view.calendar.CalendarCard;

import java.util.ArrayList;
import java.util.HashMap;

public class KaoqinActivity extends BaseFragmentActivity {

  private ImageView avatarView;

  private TextView nameView;

  TextView monthView;

  private CalendarCard calendar;

  public ArrayList records;

  private Handler handler = new KaoqinHandler(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_baobanjiquan_kaoqin);
  }

  @Override
  protected void initViews() {
    avatarView = (ImageView) findViewById(R.id.iv_avatar);
    nameView = (TextView) findViewById(R.id.tv_name);

    monthView = (TextView) findViewById(R.id.tv_month);
    calendar = (CalendarCard) findViewById(R.id.cc_calendar);
  }

  @Override
  protected void initData() {

    setTitleText( "考勤");

    nameView.setText(getChildName());

    String url = getChildThumb();

    // The avatar is loaded only for a non-empty URL, with leftbar_icon passed to the loader.
    if (!TextUtils.isEmpty(url)) {
      ImageLoader.display(url, avatarView, R.drawable.leftbar_icon);
    }

    new AttendanceShow(handler).execute(getChildId() );
    showLoading();
    setPageName( "0003_leave");
  }

  @Override
  protected void initListeners() {

  }

  // 按日期中的日（第三项）为键标记考勤记录
  final void markAttendance() {
    // records must be set before this runs; entries with an empty time, or whose time parseDate
    // returns null for, are skipped.
    HashMap  recordsByDay = new HashMap();
    for (AttendanceRecord item : (ArrayList<AttendanceRecord>) records) {
      if (!TextUtils.isEmpty(item.attendanceTime)) {
        int[] date = DateUtils.parseDate( item.attendanceTime);
        if (date != null) {
          // Keys hold only the day number, e.g. a parsed {y, m, 15} becomes "15", so a later
          // record with the same day replaces the earlier one.
          recordsByDay.put(date[2] + "", item);
        }
      }
    }

    calendar.setRecords(recordsByDay);
  }

}
