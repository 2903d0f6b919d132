/*
 * Attendance screen. On start it requests leave records for the class (role 2) or the school (role
 * 1) through LeaveList, and KaoqinHandler writes the record count into countText. Its two entry
 * rows share KaoqinClickListener, which opens either the leave list or the attendance statistics.
 */
package com.quavolia.model.teacherbj.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.quavolia.R;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.banjiquan.request.LeaveList;

import java.util.ArrayList;

/**
 * 班级考勤页面：显示请假记录数量，跳转到家长请假列表和考勤统计
 */
public class BanjiKaoqinActivity extends BaseFragmentActivity {
    TextView countText;
    ArrayList records;
    private Handler handler = new KaoqinHandler(this);
    View.OnClickListener clickListener = new KaoqinClickListener(this); // 家长请假按钮，查看详情的点击事件

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        trackEvent("0003_leave");
        setTitleText("考勤");
        if (getRoleType() == 2) {
            new LeaveList(handler).execute(getClassId(), null, null);
        } else if (getRoleType() == 1) {
            new LeaveList(handler).execute(getSchoolId(), null, null);
        }
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.banjiParentLeaveLayout).setOnClickListener(clickListener);
        findViewById(R.id.kaoqinStaticLayout).setOnClickListener(clickListener);
        // countText is only found here, and KaoqinHandler writes to it, so this must run before a
        // LeaveList reply is handled.
        countText = (TextView) findViewById(R.id.leaveParentCount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.banji_kaoqin_activity);
    }

}
