/*
 * Lists another user's growth records in a pull-to-refresh list with load-more enabled, under a
 * header image. initData reads the required PhoneUserBean extra, which supplies the title name and
 * the user id for requests. It builds the list and header, then starts a refresh through
 * OtherGrowthRefreshListener. loadGrowthList runs OtherGrowupTask with pageInfo's label and count,
 * and its results go to OtherGrowthHandler. finishLoading ends whichever refresh state matches the
 * page that just loaded.
 */
package com.quavolia.model.growth.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavolia.MaiyaApplication;
import com.quavolia.R;
import com.quavolia.image.ImageLoader;
import com.quavolia.im.chatui.bean.PhoneUserBean;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.growth.bean.ChildInfo;
import com.quavolia.model.growth.datepicker.GrowthListAdapter;
import com.quavolia.model.growth.remote.OtherGrowupTask;
import com.quavolia.request.Counter;
import com.quavolia.util.DateUtils;
import com.quavolia.view.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 他人的成长记列表
 */
public class OtherGrowthActivity extends BaseFragmentActivity {

    /**
     * The same list instance is handed to the adapter in initData.
     */
    ArrayList items;
    /**
     * Read by loadGrowthList for the request label and page number, and by finishLoading to tell
     * the first page from later ones.
     */
    Counter pageInfo;
    Counter loadedPage;
    ChildInfo childInfo;
    PhoneUserBean userInfo;
    View headerView;
    PullToRefreshListView listView;
    GrowthListAdapter adapter;
    private Handler handler = new OtherGrowthHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_growth);
    }

    /**
     * Fills a child header from childInfo's photo and birthday, but takes the name from userInfo,
     * the other user. Nothing happens when getUserInfo is null.
     */
    void bindChildHeader(View header) {
        ImageView headImage = (ImageView) header.findViewById(R.id.head_photo);
        if (this.getUserInfo() != null) {
            String thumb = childInfo.thumb;
            if (!TextUtils.isEmpty(thumb)) {
                ImageLoader.display(thumb, headImage,
                        R.drawable.default_icon_head_l_boy);
            } else {
                headImage.setImageResource(R.drawable.default_icon_head_l_boy);
            }
            TextView nameText = (TextView) header.findViewById(R.id.gr_item_name);
            nameText.setText(userInfo.name);

            int[] birthParts = DateUtils.calculateAge(childInfo.birth);
            if (birthParts != null && birthParts.length == 3) {
                TextView ageText = (TextView) header
                        .findViewById(R.id.gr_item_age);
                StringBuffer sb = new StringBuffer();
                // Zero parts are skipped. For example, {0,3,0} shows "3个月" (3 months).
                if (birthParts[0] > 0) {
                    sb.append(birthParts[0]).append("岁");
                }
                if (birthParts[1] > 0) {
                    sb.append(birthParts[1]).append("个月");
                }
                if (birthParts[2] > 0) {
                    sb.append(birthParts[2]).append("天");
                }
                ageText.setText(sb.toString());
            }
        }
    }

    @Override
    protected void initViews() {

        listView = (PullToRefreshListView) findViewById(R.id.listView);
    }

    @Override
    protected void initData() {
        // The extra is required. Its name sets the title, and its userId is sent with every list
        // request.
        userInfo = (PhoneUserBean) getIntent().getExtras().get(
                "PhoneUserBean");
        this.setTitleText(userInfo.name + "成长记");
        loadedPage = new Counter();
        items = new ArrayList();
        adapter = new GrowthListAdapter(this, items);
        listView.setLoadMoreEnabled(true);
        ListView growthList = listView.getRefreshableView();
        headerView = LayoutInflater.from(this).inflate(
                R.layout.growth_list_header, null);
        // The background is loaded while the header is still detached, then the header is
        // attached.
        loadHeaderBackground();
        // The header is added before setAdapter, which older ListView versions require.
        growthList.addHeaderView(headerView);
        growthList.setAdapter(adapter);
        growthList.setDividerHeight(0);
        growthList.setOnItemClickListener(itemClickListener);
        listView.setOnRefreshListener(new OtherGrowthRefreshListener(this));
        listView.doPullRefreshing(true, 200L);
    }

    private void loadHeaderBackground() {
        String path = MaiyaApplication.getPreferences().getString("parent_growth_bg", "");
        ImageView headerBg = (ImageView) headerView
                .findViewById(R.id.header_bg);
        if (!TextUtils.isEmpty(path)) {
            ImageLoader.display("file://" + path, headerBg,
                    R.drawable.growth_header_bg);
        } else {
            headerBg.setImageResource(R.drawable.growth_header_bg);
        }
    }

    @Override
    protected void initListeners() {

    }

    final void finishLoading() {
        // Page 1 comes from pull-down. Any later page ends pull-up and also marks the list as
        // having no more data.
        if (pageInfo.count == 1) {
            listView.onPullDownRefreshComplete();
        } else {
            listView.onPullUpRefreshComplete();
            listView.setHasMoreData(false);
        }
    }

    final void loadGrowthList() {
        // All arguments are strings, so the page count is converted; for example, 2 becomes "2".
        new OtherGrowupTask(handler).execute(userInfo.userId, pageInfo.label,
                pageInfo.count + "");
    }

    /**
     * Created with the activity when it is constructed, so it is ready when initData attaches it
     * to the list.
     */
    AdapterView.OnItemClickListener itemClickListener = new OtherGrowthItemClickListener(
            this);
}
