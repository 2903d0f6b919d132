/*
 * Base activity that wraps each screen's layout in a common frame: a swipe layout, a title bar
 * with a back button and an optional right button, and a loading overlay. The subclass hooks
 * initViews, initData and initListeners run in that order once the content is inflated. Every
 * instance sits in a static list and registers for the exit broadcast from onCreate until
 * onDestroy. The session getters read the application's userInfo and choose class and school ids
 * by role code.
 */
package com.quavolia.model;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.Toast;

import com.quavolia.MaiyaApplication;
import com.quavolia.R;
import com.quavolia.model.logon.bean.ChildInfo;
import com.quavolia.model.logon.bean.ClassInfo;
import com.quavolia.model.logon.bean.SchoolInfo;
import com.quavolia.model.logon.bean.UserInfo;
import com.quavolia.util.Logger;
import com.quavolia.view.HorizontalScrollFrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragmentActivity extends FragmentActivity {
    /**
     * Holds every instance that has been created and not yet destroyed, shared across all
     * subclasses.
     */
    static final List<BaseFragmentActivity> activityStack = new ArrayList<BaseFragmentActivity>();

    View animView;
    Animation showAnimation;
    boolean animating;

    private boolean titleVisible = true;
    private boolean swipeEnabled = true;
    private String pageName;
    private HorizontalScrollFrameLayout swipeLayout;
    private View titleBar;
    private TextView titleText;
    private TextView rightButton;
    private View loadingView;
    private FinishReceiver finishReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityStack.add(this);
        finishReceiver = new FinishReceiver(this);
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        registerReceiver(finishReceiver, new IntentFilter(MaiyaApplication.ACTION_EXIT));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityStack.remove(this);
        unregisterReceiver(finishReceiver);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The given layout does not become the root. The base frame does, and the given layout is
        // inflated into base_content below.
        super.setContentView(R.layout.base_activity);
        swipeLayout = (HorizontalScrollFrameLayout) findViewById(R.id.base_swipe_layout);
        swipeLayout.setHandler(new FinishHandler(this));
        // Applies a setSwipeBackEnabled call made before setContentView.
        swipeLayout.setTouchEnabled(swipeEnabled);
        titleBar = findViewById(R.id.base_title_bar);
        // Applies a setTitleVisible call made before setContentView.
        titleBar.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        titleText = (TextView) findViewById(R.id.base_title_text);
        titleText.setText(getTitle());
        rightButton = (TextView) findViewById(R.id.textTil);
        findViewById(R.id.base_title_back).setOnClickListener(new NavClickListener(this, null));
        loadingView = findViewById(R.id.base_loading);
        loadingView.setOnTouchListener(new ConsumeTouchListener(this));
        // The subclass content is inflated here, so the hooks below can find its views.
        getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.base_content));
        initViews();
        initData();
        initListeners();
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void initListeners() {
    }

    public void setTitleVisible(boolean visible) {
        titleVisible = visible;
        // Before setContentView only the flag is stored; setContentView applies it later.
        if (titleBar != null) {
            titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitleText(String text) {
        setTitle(text);
        if (titleText != null) {
            titleText.setText(text);
        }
    }

    public void setRightButton(String text, View.OnClickListener listener) {
        // Needs setContentView to have run first, since rightButton is only assigned there.
        rightButton.setText(text);
        rightButton.setOnClickListener(listener);
        rightButton.setVisibility(View.VISIBLE);
    }

    public void setSwipeBackEnabled(boolean enabled) {
        swipeEnabled = enabled;
        if (swipeLayout != null) {
            swipeLayout.setTouchEnabled(enabled);
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void trackEvent(String eventId) {
        // The tag is null unless setPageName was called.
        Logger.debug(pageName, "event " + eventId);
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void startWithNickName(Intent intent, String nickName, String tag) {
        // Passes the two extras "nickName" and "tag" to the started screen.
        intent.putExtra("nickName", nickName);
        intent.putExtra("tag", tag);
        startActivity(intent);
    }

    public UserInfo getUserInfo() {
        return MaiyaApplication.getInstance().userInfo;
    }

    public boolean isLoggedIn() {
        return getUserInfo() != null;
    }

    public String getUserId() {
        return isLoggedIn() ? getUserInfo().id : "";
    }

    public int getRoleType() {
        // Returns -1 when logged out, so isParent and getClassId treat a missing session as an
        // ordinary unmatched role.
        return isLoggedIn() ? getUserInfo().roleType : -1;
    }

    public boolean isParent() {
        return getRoleType() == 3;
    }

    public String getTeacherClassId() {
        UserInfo user = getUserInfo();
        if (user == null || user.classes == null || user.classes.isEmpty()) {
            return "";
        }
        // classIndex is clamped to the last class in the same way as
        // MaiyaApplication.getCurrentChild.
        return ((ClassInfo) user.classes.get(Math.min(user.classIndex, user.classes.size() - 1))).id;
    }

    public String getAdminClassId() {
        return isLoggedIn() && getUserInfo().classId != null ? getUserInfo().classId : "";
    }

    public String getClassId() {
        // Role 1 uses the user's own classId, and role 3 uses the current child's class. Any other
        // code, -1 included, uses the selected class from the class list.
        switch (getRoleType()) {
        case 1:
            return getAdminClassId();
        case 3:
            return getChildClassId();
        default:
            return getTeacherClassId();
        }
    }

    public String getTeacherSchoolId() {
        return isLoggedIn() ? getUserInfo().schoolId : "";
    }

    public String getAdminSchoolId() {
        UserInfo user = getUserInfo();
        // An optionIndex past the end falls back to the user's schoolId; for example, index 2 with
        // 2 schools.
        if (user != null && user.schools != null && user.optionIndex < user.schools.size()) {
            return ((SchoolInfo) user.schools.get(user.optionIndex)).id;
        }
        return getTeacherSchoolId();
    }

    public String getSchoolId() {
        // Only role 1 picks from the school list.
        return getRoleType() == 1 ? getAdminSchoolId() : getTeacherSchoolId();
    }

    public ChildInfo getCurrentChild() {
        return MaiyaApplication.getInstance().getCurrentChild();
    }

    public String getChildId() {
        return MaiyaApplication.getInstance().getChildId();
    }

    public String getChildClassId() {
        return getCurrentChild() == null ? "" : getCurrentChild().classId;
    }

    public String getChildSchoolId() {
        return getCurrentChild() == null ? "" : getCurrentChild().schoolId;
    }

    public String getChildName() {
        return getCurrentChild() == null ? "" : getCurrentChild().childName;
    }

    public String getChildThumb() {
        ChildInfo child = getCurrentChild();
        // Returns an empty string when there is no child or the child has no photo.
        return child == null || child.photo == null ? "" : child.photo.thumbnail;
    }

    public String getChildBirthday() {
        return getCurrentChild() == null ? "" : getCurrentChild().birthday;
    }

    public String getAvatarUrl() {
        // Returns an empty string when logged out or when there is no photo.
        return isLoggedIn() && getUserInfo().photo != null ? getUserInfo().photo.thumb : "";
    }

    public String getRelationship() {
        return isLoggedIn() ? getUserInfo().roleName : "";
    }

    public String getNickname() {
        return isLoggedIn() ? getUserInfo().realName : "";
    }

}
