package com.quavolia.model.home.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.quavolia.MaiyaApplication;
import com.quavolia.R;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.banjiquan.ui.BanjiHomeFragment;
import com.quavolia.model.home.HomeFragment;
import com.quavolia.model.find.ui.FindFragment;
import com.quavolia.model.growth.ui.GrowthListFragment;
import com.quavolia.model.logon.ui.LogonActivity;
import com.quavolia.model.my.ui.MineFragment;
import com.quavolia.model.my.ui.MineFragmentBasic;
import com.quavolia.model.my.ui.MineTeacherFragment;
import com.quavolia.model.receiver.IdJoiner;
import com.quavolia.model.schoolclass.ui.ClassFragment;
import com.quavolia.model.schoolmanager.ui.SchoolHomeFragment;
import com.quavolia.view.DefFragmentTabHost;
import com.quavolia.view.MessageDialog;

/**
 * Home screen whose tabs depend on role type: role 3 gets four tabs, roles 1 and 2 get three each.
 * It also sets the push alias, logs in to IM and registers the new-message receiver.
 */
public class MainActivity extends BaseFragmentActivity
{
    public static String TAB_GROWTH = "growth";
    public static String TAB_FIND = "find";
    public static String TAB_BANJI = "banji";
    public static String TAB_MY = "my";

    public static String TAB_PRINCIPAL_BANJI = "principal_banji";
    public static String TAB_PRINCIPAL_MANAGER = "principal_manager";
    public static String TAB_PRINCIPAL_MY = "principal_my";

    public static String TAB_TEACHER_BANJI = "teacher_banji";
    public static String TAB_TEACHER_YUANQU = "teacher_yuanqu";
    public static String TAB_TEACHER_MY = "teacher_my";

    // Main tab
    private DefFragmentTabHost tabHost;
    /**
     * Cursor under the tab row. Its width is the screen width divided by the tab count, e.g. 1080
     * px / 4 = 270 px.
     */
    View tabCursor;
    int tabWidth;

    /**
     * Index of the tab the cursor sits under. It starts at 0, the first tab added.
     */
    int currentTabIndex = 0;
    String currentTabId;

    private View myTabIndicator;
    private ImageView myRedDot;
    private Bitmap avatarBitmap;

    private MessageReceiver receiver;

    final Handler handler = new MainHandler(this);

    final TagAliasCallback aliasCallback = new MainAliasCallback(this);
    final TagAliasCallback tagCallback = new MainTagCallback(this);

    TabHost.OnTabChangeListener tabChangeListener = new MainTabChangeListener(this);

    /**
     * Keeps the conflict dialog from opening twice through initData and onNewIntent.
     */
    private boolean conflictDialogShown;

    /**
     * Time of the last back press that showed the exit toast. It stays 0 until the first press.
     */
    private long lastBackPressTime;

    /**
     * 生成选项卡标题
     */
    private View createTabIndicator(int iconRes)
    {
        LayoutInflater inflater = this.getLayoutInflater();
        // Each icon needs a string resource with the same entry name. If none exists,
        // getIdentifier returns 0 and setting text 0 throws.
        View tabView = inflater.inflate(R.layout.view_main_tab, null);
        ((ImageView) tabView.findViewById(R.id.main_tab_content)).setImageResource(iconRes);
        // the tab's word is the string named as its icon
        ((TextView) tabView.findViewById(R.id.main_tab_text)).setText(getResources().getIdentifier(getResources().getResourceEntryName(iconRes), "string", getPackageName()));

        return tabView;
    }

    /**
     * Returns false both when there is no active network and when it is not connected.
     */
    public static boolean isNetworkConnected(Context context)
    {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conn.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The dialog ignores back and outside taps. Its only way out is the confirm button, which logs
     * out.
     */
    private void showConflictDialog()
    {
        conflictDialogShown = true;

        MessageDialog dialog = new MessageDialog(this);
        dialog.setCancelable(false);
        dialog.setFooterText(getString(R.string.alert_conflict));
        dialog.setAutoDismiss(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setConfirmButton(getString(R.string.alert_confirm), new LogoutClickListener(this));
        dialog.show();
    }

    @Override
    protected void initViews()
    {
        tabHost = (DefFragmentTabHost) findViewById(android.R.id.tabhost);
        tabCursor = findViewById(R.id.main_cursor);
    }

    @Override
    protected void initData()
    {
        // The conflict flag can come in the starting intent or later through onNewIntent.
        if (this.getIntent().getExtras() != null && this.getIntent().getBooleanExtra("conflict", false) && !conflictDialogShown)
        {
            showConflictDialog();
        }

        // Not logged in: the session is cleared, login opens and nothing below is set up, so
        // receiver stays null.
        if (!isLoggedIn())
        {
            MaiyaApplication.getInstance().logout();
            Intent intent = new Intent(MainActivity.this, LogonActivity.class);
            intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivity(intent);
            MaiyaApplication.getInstance().logout();
            this.finish();
        }
        else
        {
            // 初始化推送
            JPushInterface.setDebugMode(true);// 调试时开启日志
            JPushInterface.init(MainActivity.this);
            // Message 1001 makes MainHandler set the push alias to the user id. MainAliasCallback
            // resends it on timeout.
            handler.sendMessage(handler.obtainMessage(1001, MaiyaApplication.getInstance().userInfo.id));

            tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);

            tabHost.getTabWidget().setDividerDrawable(R.color.tab_divider);

            // 生成Tab
            if (getRoleType() == 3)
            {
                // Only role 3 builds myTabIndicator and myRedDot, so updateMyTabIcon and
                // updateMyRedDot do nothing for other roles.
                currentTabId = TAB_GROWTH;
                tabHost.addTab(tabHost.newTabSpec(TAB_GROWTH).setIndicator(createTabIndicator(R.drawable.nav_item_growth)), GrowthListFragment.class, null);
                myTabIndicator = createTabIndicator(R.drawable.nav_item_user);
                myRedDot = (ImageView) myTabIndicator.findViewById(R.id.tab_red_dot);
                updateMyTabIcon();
                tabHost.addTab(tabHost.newTabSpec(TAB_BANJI).setIndicator(myTabIndicator), BanjiHomeFragment.class, null);
                tabHost.addTab(tabHost.newTabSpec(TAB_FIND).setIndicator(createTabIndicator(R.drawable.nav_item_find)), FindFragment.class, null);
                tabHost.addTab(tabHost.newTabSpec(TAB_MY).setIndicator(createTabIndicator(R.drawable.nav_item_my)), MineFragment.class, null);
                tabHost.setOnTabChangedListener(tabChangeListener);
                // Four tabs: the cursor is a quarter of the screen, e.g. 1080 px gives 270 px.
                tabWidth = MaiyaApplication.getInstance().screenWidth / 4;
                tabCursor.getLayoutParams().width = tabWidth;
            }
            else if (getRoleType() == 1)
            {
                tabHost.addTab(tabHost.newTabSpec(MainActivity.TAB_PRINCIPAL_BANJI).setIndicator(createTabIndicator(R.drawable.nav_item_bj)), ClassFragment.class, null);
                tabHost.addTab(tabHost.newTabSpec(MainActivity.TAB_PRINCIPAL_MANAGER).setIndicator(createTabIndicator(R.drawable.nav_item_manager)), SchoolHomeFragment.class, null);
                tabHost.addTab(tabHost.newTabSpec(MainActivity.TAB_PRINCIPAL_MY).setIndicator(createTabIndicator(R.drawable.nav_item_my)), MineTeacherFragment.class, null);
                tabHost.setOnTabChangedListener(tabChangeListener);
                // Three tabs: the cursor is a third of the screen, e.g. 1080 px gives 360 px.
                tabWidth = MaiyaApplication.getInstance().screenWidth / 3;
                tabCursor.getLayoutParams().width = tabWidth;
            }
            else if (getRoleType() == 2)
            {
                // Any other role type adds no tabs, and tabWidth stays 0.
                tabHost.addTab(tabHost.newTabSpec(MainActivity.TAB_TEACHER_BANJI).setIndicator(createTabIndicator(R.drawable.nav_item_user)), com.quavolia.model.teacherbj.ui.ClassFragment.class, null);
                tabHost.addTab(tabHost.newTabSpec(MainActivity.TAB_TEACHER_YUANQU).setIndicator(createTabIndicator(R.drawable.nav_item_yuanqu)), HomeFragment.class, null);
                tabHost.addTab(tabHost.newTabSpec(MainActivity.TAB_TEACHER_MY).setIndicator(createTabIndicator(R.drawable.nav_item_my)), MineFragmentBasic.class, null);
                tabHost.setOnTabChangedListener(tabChangeListener);
                tabWidth = MaiyaApplication.getInstance().screenWidth / 3;
                tabCursor.getLayoutParams().width = tabWidth;
            }

            // 登录IM
            EMChatManager.getInstance().login(MaiyaApplication.getInstance().getString("user_id", ""), MaiyaApplication.getInstance().password, new LoginImCallback(this));

            // Registered only on the logged-in path, with priority 3 for the ordered broadcast.
            // onDestroy unregisters it only when non-null.
            receiver = new MessageReceiver(this);
            IntentFilter intentFilter = new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction());
            intentFilter.setPriority(3);
            registerReceiver(receiver, intentFilter);
        }
    }

    @Override
    protected void initListeners()
    {
    }

    public void updateMyTabIcon()
    {
        // Status 1 picks the alternate user icon. Both icons appear only on the role 3 tab.
        if (getUserInfo() != null && myTabIndicator != null)
        {
            ImageView tabIconImg = (ImageView) myTabIndicator.findViewById(R.id.main_tab_content);
            if (getUserInfo().status == 1)
            {
                tabIconImg.setImageResource(R.drawable.nav_item_user_2);
            }
            else
            {
                tabIconImg.setImageResource(R.drawable.nav_item_user);
            }
        }
    }

    public void updateMyRedDot()
    {
        // The red dot shows when any unread flag 6, 7, 8, 9 or 10 is set for the child's class.
        if (getRoleType() == 3)
        {
            if (myRedDot != null)
            {
                boolean unreadType6 = MaiyaApplication.getInstance().getBoolean(IdJoiner.join("6", getChildClassId()), false);
                boolean unreadType7 = MaiyaApplication.getInstance().getBoolean(IdJoiner.join("7", getChildClassId()), false);
                boolean unreadType9 = MaiyaApplication.getInstance().getBoolean(IdJoiner.join("9", getChildClassId()), false);
                boolean unreadType10 = MaiyaApplication.getInstance().getBoolean(IdJoiner.join("10", getChildClassId()), false);
                boolean unreadType8 = MaiyaApplication.getInstance().getBoolean(IdJoiner.join("8", getChildClassId()), false);

                if (unreadType6 || unreadType7 || unreadType9 || unreadType10 || unreadType8)
                {
                    myRedDot.setVisibility(View.VISIBLE);
                }
                else
                {
                    myRedDot.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 成长页的请求结果转给成长Fragment
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only these request codes, and only while the growth tab is current, go to the fragment
        // tagged TAB_GROWTH. All others go to super.
        if (TAB_GROWTH.equals(currentTabId) && (requestCode == 2010 || requestCode == 2011 || requestCode == 410 || requestCode == 411 || requestCode == 422))
        {
            getSupportFragmentManager().findFragmentByTag(TAB_GROWTH).onActivityResult(requestCode, resultCode, data);
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitleVisible(false);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        if (avatarBitmap != null && !avatarBitmap.isRecycled())
        {
            avatarBitmap.recycle();
            avatarBitmap = null;
        }

        // Clears the image loader's memory cache when the home screen is destroyed.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();

        // receiver is null when initData took the not-logged-in path.
        if (receiver != null)
        {
            unregisterReceiver(receiver);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) // 设置按两次返回键退出程序
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            long currentTime = System.currentTimeMillis();
            // A second back press within 2000 ms exits the app. Otherwise the toast shows and the
            // timer restarts. The first press always toasts because the stored time starts at 0.
            if ((currentTime - lastBackPressTime) > 2000)
            {
                Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentTime;
            }
            else
            {
                MaiyaApplication.getInstance().exit();
            }
            // Back is always consumed, so it never finishes this activity directly.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra("conflict", false) && !conflictDialogShown)
        {
            showConflictDialog();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Refreshes the red dot on every resume, so flags set on other screens show up.
        updateMyRedDot();
    }

    /**
     * 不是当前会话的新消息：通知栏提醒
     */
    void handleMessage(EMMessage message)
    {
        EMChatManager.getInstance().notifyMessage(message);
    }
}
