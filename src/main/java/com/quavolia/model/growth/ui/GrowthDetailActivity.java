/*
 * Shows a swipeable photo pager for either a growth record (the GrowupInfoBean extra) or a class
 * article (the ArticleInfoBean extra). If both are present, the growth record wins. The growth
 * branch adds the comment count, a like button and a way to open comments. The article branch can
 * show an operation icon. showSaveDialog offers saving the article's photos to local storage or
 * forwarding the article to the growth record. save loads each photo through Universal Image
 * Loader, with a SaveImageListener per target file. forwardArticle runs ForwardGrowUp with this
 * activity's handler.
 */
package com.quavolia.model.growth.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavolia.R;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.banjiquan.data.NoticeItem;
import com.quavolia.model.banjiquan.request.ForwardGrowUp;
import com.quavolia.model.growth.bean.ChildInfo;
import com.quavolia.model.growth.bean.GrowthRecord;
import com.quavolia.model.growth.datepicker.PhotoViewPagerAdapter;
import com.quavolia.request.Item;
import com.quavolia.config.StoragePaths;
import com.quavolia.util.FileUtils;
import com.quavolia.view.HackyViewPager;
import com.quavolia.view.TwoButtonDialog;

import java.io.File;

public class GrowthDetailActivity extends BaseFragmentActivity {

    /**
     * The total number of photos, used as the denominator of the "current/total" page counter.
     */
    int pageCount;
    TextView pageCounter;
    private TextView contentView;
    private HackyViewPager viewPager;
    private TextView dateView;
    GrowthRecord growthInfo;
    /**
     * Set only in the article branch. forwardArticle and save do nothing while it is null.
     */
    NoticeItem article;
    ChildInfo childInfo;
    Handler handler = new GrowthDetailHandler(this);
    TwoButtonDialog dialog;
    /**
     * Reset to zero at the start of each save run.
     */
    int savedCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_growth_detail);

    }

    /**
     * A liked record shows the liked icon and has no click listener. An unliked record gets
     * DetailLikeListener. Bounds must be set because setCompoundDrawables draws using the
     * drawable's own bounds.
     */
    final void bindPraiseButton() {
        TextView likeButton = (TextView) findViewById(R.id.likeButton);
        if (growthInfo.liked) {
            likeButton.setOnClickListener(null);
            Drawable drawable = getResources().getDrawable(
                    R.drawable.icon_liked_small);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            likeButton.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(
                    R.drawable.icon_unlike_small);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            likeButton.setCompoundDrawables(drawable, null, null, null);
            likeButton.setOnClickListener(new DetailLikeListener(this));
        }
        if (growthInfo.likeInfo != null) {
            likeButton.setText(growthInfo.likeInfo.total);
        } else {
            likeButton.setText("0");
        }
    }

    /**
     * Each call creates a new dialog and replaces the stored reference.
     */
    final void showSaveDialog() {
        dialog = new TwoButtonDialog(this);
        dialog.setLeftButton("保存", new DetailSaveListener(this));
        dialog.setRightButton("转发到成长记", new DetailForwardListener(this));
        dialog.show();
    }

    final void forwardArticle() {
        if (article != null) {
            // Sends the article id, the current user id and the current child id. Loading is shown
            // once the task has been started.
            new ForwardGrowUp(handler).execute(article.itemId, this.getUserId(),
                    this.getChildId());
            showLoading();
        }
    }

    final void save() {
        if (article != null) {
            this.trackEvent("0003_savephoto");

            this.showToast("正在保存中...");
            savedCount = 0;
            // Each photo is loaded asynchronously with its own listener and target path, so saves
            // can finish in any order.
            for (Item item : article.photoInfo.photoList) {
                String fileName = FileUtils.getFileNameFromPath(item.key);
                // The target is the download directory plus the name derived from the item key,
                // with ".jpg" appended.
                String saveToFile = StoragePaths.DOWNLOAD_DIR + File.separator + fileName
                        + ".jpg";
                ImageLoader.getInstance().loadImage(item.key, new SaveImageListener(this, saveToFile));
            }
        }
    }

    @Override
    protected void initViews() {
        contentView = (TextView) findViewById(R.id.content);
        viewPager = (HackyViewPager) findViewById(R.id.view_pager);
        dateView = (TextView) findViewById(R.id.date);
        pageCounter = (TextView) findViewById(R.id.page_counter);
        // Lets long content scroll inside the TextView itself.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected void initData() {

        // The GrowupInfoBean check comes first, so the article branch runs only when that key is
        // absent.
        if (this.getIntent().getExtras()
                .containsKey("GrowupInfoBean")) {
            this.trackEvent("0006_growupdetail");
            growthInfo = (GrowthRecord) this.getIntent().getExtras()
                    .get("GrowupInfoBean");

            if (this.getIntent().getExtras()
                    .containsKey("ChildDataBean")) {
                childInfo = (ChildInfo) this.getIntent().getExtras()
                        .get("ChildDataBean");
            }

            PhotoViewPagerAdapter pagerAdapter = new PhotoViewPagerAdapter(
                    this, growthInfo.photos.photoList);
            viewPager.setAdapter(pagerAdapter);
            contentView.setText(growthInfo.content);
            // Exactly three parts are joined with 年, 月 and 日 (year, month, day markers). Any other
            // shape leaves the date blank.
            if (growthInfo.dateParts != null && growthInfo.dateParts.length == 3) {
                dateView.setText(growthInfo.dateParts[0] + "年"
                        + growthInfo.dateParts[1] + "月"
                        + growthInfo.dateParts[2] + "日");
            } else {
                dateView.setText("");
            }
            pageCount = growthInfo.photos.photoList.size();
            // The counter starts on the first page. For example, 4 photos show "1/4".
            pageCounter.setText("1/" + pageCount);

            // The comment area is made visible only for growth records.
            findViewById(R.id.comment_list).setVisibility(View.VISIBLE);
            TextView commentButton = (TextView) findViewById(R.id.commentButton);
            if (growthInfo.commentInfo != null) {
                commentButton.setText(growthInfo.commentInfo.total);
            } else {
                commentButton.setText("0");
            }
            bindPraiseButton();
            commentButton.setOnClickListener(new OpenCommentListener(this));
        } else if (this.getIntent().getExtras()
                .containsKey("ArticleInfoBean")) {
            this.trackEvent("0003_photolist");
            ImageView itemOperation;
            article = (NoticeItem) this.getIntent().getExtras()
                    .get("ArticleInfoBean");

            // The operation icon appears only when the "type" extra equals "10" and getRoleType
            // returns 3.
            if ("10".equals(this.getIntent().getExtras()
                    .getString("type"))
                    && this.getRoleType() == 3) {
                itemOperation = (ImageView) findViewById(R.id.item_operation);
                itemOperation.setImageResource(R.drawable.icon_push);
                itemOperation.setVisibility(View.VISIBLE);
                itemOperation.setOnClickListener(new DetailReloadListener(this));
            }
            PhotoViewPagerAdapter pagerAdapter = new PhotoViewPagerAdapter(
                    this, article.photoInfo.photoList);
            viewPager.setAdapter(pagerAdapter);
            contentView.setText(article.content);
            if (article.dateParts != null && article.dateParts.length == 3) {
                dateView.setText(article.dateParts[0] + "年"
                        + article.dateParts[1] + "月" + article.dateParts[2]
                        + "日");
            } else {
                dateView.setText("");
            }
            pageCount = article.photoInfo.photoList.size();
            pageCounter.setText("1/" + pageCount);

        }
    }

    @Override
    protected void initListeners() {
        // The page listener is attached after initData, by which point the pager already has its
        // adapter.
        viewPager.setOnPageChangeListener(new DetailPageListener(this));
    }
}
