/*
 * Attendance statistics screen for one date. loadStatistics fetches data for the class (role 2) or
 * the school (role 1) through AttendanceListCallback, replying to KaoqinMessageHandler.
 * updateViews reads statistics, which must be set before it runs; it refills the grid's list and
 * splits a seven-day date list around its middle day. showChoiceDialog and showConfirmDialog hand
 * choices to DateChoiceListener, SelectAllClickListener and RefreshClickListener.
 */
package com.quavolia.model.teacherbj.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavolia.R;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.banjiquan.adapter.OptionSelectListener;
import com.quavolia.model.teacherbj.entity.AttendancePage;
import com.quavolia.model.teacherbj.entity.DateWeek;
import com.quavolia.model.teacherbj.request.AttendanceListCallback;
import com.quavolia.util.DateUtils;
import com.quavolia.view.MessageDialog;

import java.util.ArrayList;

public class KaoqinStaticsActivity extends BaseFragmentActivity {
    private LinearLayout fullLayout, partLayout;
    Button submitButton;
    /**
     * Rows for the grid; updateViews replaces its contents in place rather than assigning a new
     * list.
     */
    ArrayList dailyItems;
    private AttendanceListAdapter gridAdapter;
    /**
     * Dates after the middle day (indices 4 to 6 of the week list); null when the reply has no
     * dates.
     */
    ArrayList secondGroup;
    /**
     * Dates before the middle day (indices 0 to 2).
     */
    ArrayList firstGroup;
    TextView dateText;
    TextView weekText;
    View.OnClickListener clickListener = new KaoqinActionClickListener(this);
    Handler handler = new KaoqinMessageHandler(this);
    AttendancePage statistics;
    String queryDate = ""; // 查询考勤的日期

    private ArrayList weekItems; //日期数据
    OptionSelectListener selectListener = new KaoqinItemSelectListener(this);

    /**
     * 显示单选对话框
     * 
     * @param type
     *            传给选择回调的类型
     * @param title
     *            标题
     * @param items
     *            选项
     * @param checkedItem
     *            默认选中
     */
    final void showChoiceDialog(int type, String title, String[] items, int checkedItem) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title).setSingleChoiceItems(items, checkedItem, new DateChoiceListener(this, type));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 询问本班孩子是否全勤的确认框
     */
    final void showConfirmDialog() {
        MessageDialog dialog = new MessageDialog(this);
        dialog.setFooterText("本班孩子是否全勤?");
        // "是" goes to SelectAllClickListener and "否" to RefreshClickListener; both hold this
        // activity.
        dialog.setConfirmButton("是", new SelectAllClickListener(this));
        dialog.setCancelButton("否", new RefreshClickListener(this));
        dialog.show();

    }

    /**
     * Redraws before asking, so the confirm dialog sits over the new data; statistics must already
     * be set.
     */
    final void initNewAttendance() {
        updateViews();
        showConfirmDialog();
    }

    /**
     * 数据显示
     */
    final void updateViews() {
        // Null data clears the grid instead of leaving the previous date's rows.
        if (statistics.data != null) { // 考勤数据的显示
            dailyItems.clear();
            dailyItems.addAll(statistics.data);
            gridAdapter.notifyDataSetChanged();
        } else { //如果未设置就清空
            dailyItems.clear();
            gridAdapter.notifyDataSetChanged();
        }
        //日期数据显示
        if (statistics.dateInfo != null) {
            weekItems = new ArrayList();
            weekItems.addAll(statistics.dateInfo);
            // Only a seven-day list is split. For dates d0..d6, d0–d2 go to firstGroup, d3 fills
            // the date and week texts, and d4–d6 go to secondGroup. Any other length leaves the
            // groups and texts as they were.
            if (weekItems.size() == 7) {
                firstGroup = new ArrayList();
                firstGroup.add(weekItems.get(0));
                firstGroup.add(weekItems.get(1));
                firstGroup.add(weekItems.get(2));
                secondGroup = new ArrayList();
                secondGroup.add(weekItems.get(4));
                secondGroup.add(weekItems.get(5));
                secondGroup.add(weekItems.get(6));
                //显示中间一项的日期和星期
                dateText.setText(((DateWeek) weekItems.get(3)).date);
                weekText.setText(((DateWeek) weekItems.get(3)).week);
            }
        } else {
            firstGroup = null;
            secondGroup = null;
        }
    }

    @Override
    protected void initViews() {
        fullLayout = (LinearLayout) findViewById(R.id.fullAttendcaenceBtn);
        partLayout = (LinearLayout) findViewById(R.id.partAttendcanceBtn);
        dateText = (TextView) findViewById(R.id.classDate);
        weekText = (TextView) findViewById(R.id.classNmae);
        submitButton = (Button) findViewById(R.id.btnSubmit);
    }

    /**
     * 根据不同的角色和班级来调用接口
     * 
     * @param date
     *            需要加载的时间
     */
    public void loadStatistics(String date) {
        // Records the requested date before fetching; a role other than 1 or 2 sends no request.
        queryDate = date;
        AttendanceListCallback callback = new AttendanceListCallback(handler);
        if (getRoleType() == 2) {
            callback.fetch(getUserId(), getClassId(), date);
        } else if (getRoleType() == 1) {
            callback.fetch(getUserId(), getSchoolId(), date);
        }
        showLoading();
    }

    @Override
    protected void initData() {
        trackEvent("0003_attendance");
        setTitleText("考勤统计");
        dailyItems = new ArrayList();
        gridAdapter = new AttendanceListAdapter(this);
        ((GridView) findViewById(R.id.daily_list)).setAdapter(gridAdapter);
        // The first load uses today: the current time in milliseconds is passed to DateUtils as a
        // string.
        loadStatistics(DateUtils.formatDate(System.currentTimeMillis() + ""));
    }

    @Override
    protected void initListeners() {
        fullLayout.setOnClickListener(clickListener);
        partLayout.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kaoqin_show_day_layout);
    }

}
