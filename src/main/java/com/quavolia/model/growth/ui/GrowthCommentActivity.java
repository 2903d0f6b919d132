/*
 * Displays one growth record with its comments and likes, under a header for the child. initData
 * reads two intent extras. ChildDataBean, when present, overrides the logged-in account's child
 * details in the header. GrowupInfoBean supplies the record, and the record's views are bound only
 * when it is present. bindGrowthInfo fills a GrowthViewHolder, appends comment rows and then calls
 * bindPraise. bindPraise sets the like button and, when like data exists, calls bindImageGrid for
 * the liker avatars. Views are looked up in initData, so the content view set in onCreate must
 * already be in place.
 */
package com.quavolia.model.growth.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavolia.R;
import com.quavolia.image.ImageLoader;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.growth.bean.ChildInfo;
import com.quavolia.model.growth.bean.CommentItem;
import com.quavolia.model.growth.bean.GrowthRecord;
import com.quavolia.model.growth.datepicker.GrowthViewHolder;
import com.quavolia.model.growth.datepicker.ImageGridAdapter;
import com.quavolia.util.DateUtils;

import java.util.ArrayList;

/**
 * 成长记评论页面
 */
public class GrowthCommentActivity extends BaseFragmentActivity {

    /**
     * Set only from the GrowupInfoBean extra. Every bind method below reads it without a null
     * check.
     */
    GrowthRecord growthInfo;
    GrowthViewHolder growthViews;
    ImageGridAdapter imageAdapter;
    /**
     * Created with a reference to this activity.
     */
    Handler handler = new GrowthCommentHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_growth_comment);
    }

    /**
     * Each call adds one inflated row to comment_list. Nothing removes existing rows, so binding
     * the same comments twice shows them twice.
     */
    void addCommentView(CommentItem comment) {
        LinearLayout commentListView = (LinearLayout) this
                .findViewById(R.id.comment_list);
        View commentView = LayoutInflater.from(this).inflate(
                R.layout.growth_list_comment, null);
        TextView username = (TextView) commentView.findViewById(R.id.gr_item_name);
        // The content label uses the id commentButton inside the row layout. Because it is looked
        // up on commentView, it does not clash with the activity-level view of the same id.
        TextView content = (TextView) commentView.findViewById(R.id.commentButton);
        // The name is followed by a full-width colon.
        username.setText(comment.relative + "：");
        content.setText(comment.content);
        commentListView.addView(commentView);
    }

    private void bindGrowthInfo() {
        growthViews = new GrowthViewHolder();
        growthViews.contentText = (TextView) findViewById(R.id.gr_content);
        growthViews.photoCountText = (TextView) findViewById(R.id.gr_photo_count);
        growthViews.uploadText = (TextView) findViewById(R.id.gr_upload);
        growthViews.photoImage = (ImageView) findViewById(R.id.gr_photo);
        growthViews.heightWeightLayout = (LinearLayout) findViewById(R.id.gr_height_layout);
        growthViews.heightText = (TextView) findViewById(R.id.gr_height);
        growthViews.weightText = (TextView) findViewById(R.id.gr_weight);
        growthViews.likeButton = (TextView) findViewById(R.id.likeButton);
        growthViews.commentButton = (TextView) findViewById(R.id.commentButton);

        // Each optional text sets its visibility in both branches, so the view is correct whatever
        // state the layout left it in.
        if (!TextUtils.isEmpty(growthInfo.content)) {
            growthViews.contentText.setVisibility(View.VISIBLE);
            growthViews.contentText.setText(growthInfo.content);
        } else {
            growthViews.contentText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(growthInfo.roleName)) {
            growthViews.uploadText.setVisibility(View.VISIBLE);
            growthViews.uploadText.setText(growthInfo.roleName + "上传");
        } else {
            growthViews.uploadText.setVisibility(View.GONE);
        }

        // With no photos object, both the thumbnail and the count are hidden.
        if (growthInfo.photos != null) {
            if (TextUtils.isEmpty(growthInfo.photos.thumb)) {
                growthViews.photoImage.setVisibility(View.GONE);
            } else {
                growthViews.photoImage.setVisibility(View.VISIBLE);
                ImageLoader.display(growthInfo.photos.thumb, growthViews.photoImage);
            }
            // A null or empty list hides the count. Three photos show "共3张", meaning "3 in total".
            if (growthInfo.photos.photoList != null && growthInfo.photos.photoList.size() > 0) {
                growthViews.photoCountText.setVisibility(View.VISIBLE);
                growthViews.photoCountText.setText("共"
                        + growthInfo.photos.photoList.size() + "张");
            } else {
                growthViews.photoCountText.setVisibility(View.GONE);
            }
        } else {
            growthViews.photoImage.setVisibility(View.GONE);
            growthViews.photoCountText.setVisibility(View.GONE);
        }

        // The whole block is hidden if either value is empty, or if both are "0". For example,
        // height "80" with weight "" hides it, and so does "0" with "0".
        if (TextUtils.isEmpty(growthInfo.height)
                || TextUtils.isEmpty(growthInfo.weight)
                || ("0".equals(growthInfo.height) && "0"
                        .equals(growthInfo.weight))) {
            growthViews.heightWeightLayout.setVisibility(View.GONE);
        } else {
            growthViews.heightWeightLayout.setVisibility(View.VISIBLE);
            // Inside the block, empty values are already ruled out, so only "0" hides a single
            // value. Height "80" with weight "0" shows "身高：80cm" and hides the weight.
            if (TextUtils.isEmpty(growthInfo.height)
                    || "0".equals(growthInfo.height)) {
                growthViews.heightText.setVisibility(View.GONE);
            } else {
                growthViews.heightText.setVisibility(View.VISIBLE);
                growthViews.heightText.setText("身高：" + growthInfo.height + "cm");
            }
            if (TextUtils.isEmpty(growthInfo.weight)
                    || "0".equals(growthInfo.weight)) {
                growthViews.weightText.setVisibility(View.GONE);
            } else {
                growthViews.weightText.setVisibility(View.VISIBLE);
                growthViews.weightText.setText("体重：" + growthInfo.weight + "kg");
            }
        }

        // Without comment data the count shows "0" and no rows are added.
        if (growthInfo.commentInfo != null) {
            growthViews.commentButton.setText(growthInfo.commentInfo.total);
            if (growthInfo.commentInfo.comments != null) {
                for (CommentItem comment : growthInfo.commentInfo.comments) {
                    addCommentView(comment);
                }
            }
        } else {
            growthViews.commentButton.setText("0");
        }
        // Praise is bound last because it depends on growthViews being fully filled in.
        bindPraise();
    }

    /**
     * A liked record shows the liked icon and has its click listener removed, so it cannot be
     * liked again. An unliked record gets CommentLikeListener. setBounds is required because
     * setCompoundDrawables draws using the drawable's existing bounds.
     */
    final void bindPraise() {
        if (growthInfo.liked) {
            growthViews.likeButton.setOnClickListener(null);
            Drawable drawable = getResources().getDrawable(
                    R.drawable.icon_liked_small);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            growthViews.likeButton.setCompoundDrawables(drawable, null, null,
                    null);
        } else {
            Drawable drawable = getResources().getDrawable(
                    R.drawable.icon_unlike_small);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            growthViews.likeButton.setCompoundDrawables(drawable, null, null,
                    null);
            growthViews.likeButton
                    .setOnClickListener(new CommentLikeListener(this));
        }
        // bindImageGrid dereferences likeInfo, so it is called only in this branch.
        if (growthInfo.likeInfo != null) {
            growthViews.likeButton.setText(growthInfo.likeInfo.total);
            bindImageGrid();
        } else {
            growthViews.likeButton.setText("0");
        }
    }

    final void bindImageGrid() {
        // A null user list is replaced with an empty one, so the adapter always receives a list.
        if (growthInfo.likeInfo.users == null) {
            growthInfo.likeInfo.users = new ArrayList<>();
        }
        GridView grid = (GridView) findViewById(R.id.grid_view);
        imageAdapter = new ImageGridAdapter(this, growthInfo.likeInfo.users);
        grid.setAdapter(imageAdapter);
    }

    /**
     * Null unless the intent carried ChildDataBean.
     */
    private ChildInfo childInfo;

    /**
     * Runs only when getUserInfo is non-null. The photo, name and birthday each come from
     * childInfo when it is set, and otherwise from the activity's current child.
     */
    private void bindChildInfo() {
        ImageView headImage = (ImageView) findViewById(R.id.head_photo);
        if (this.getUserInfo() != null) {
            String thumb;
            if (childInfo == null) {
                thumb = this.getChildThumb();
            } else {
                thumb = childInfo.thumb;
            }
            if (!TextUtils.isEmpty(thumb)) {
                ImageLoader.display(thumb, headImage,
                        R.drawable.default_icon_head_l_boy);
            } else {
                // An empty thumbnail falls back to the default head image directly, without
                // calling the loader.
                headImage.setImageResource(R.drawable.default_icon_head_l_boy);
            }
            TextView nameText = (TextView) findViewById(R.id.gr_item_name);
            if (childInfo == null) {
                nameText.setText(this.getChildName());
            } else {
                nameText.setText(childInfo.name);
            }

            int[] birthParts;
            if (childInfo == null) {
                birthParts = DateUtils.calculateAge(this.getChildBirthday());
            } else {
                birthParts = DateUtils.calculateAge(childInfo.birth);
            }

            // The parts are years, months and days, and zero parts are skipped. For example,
            // {2,0,15} gives "2岁15天" (2 years 15 days). An all-zero result leaves the text empty.
            if (birthParts != null && birthParts.length == 3) {
                TextView ageText = (TextView) this
                        .findViewById(R.id.gr_item_age);
                StringBuffer sb = new StringBuffer();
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

    }

    @Override
    protected void initData() {
        this.trackEvent("0006_comment");
        this.setTitleText("成长记详情");
        // The extras bundle is null-checked before each lookup.
        if (this.getIntent().getExtras() != null
                && this.getIntent().getExtras()
                        .containsKey("ChildDataBean")) {
            this.childInfo = (ChildInfo) this.getIntent().getExtras()
                    .get("ChildDataBean");
        }

        // The child header is bound before the record, and it does not depend on GrowupInfoBean.
        bindChildInfo();

        if (this.getIntent().getExtras() != null
                && this.getIntent().getExtras()
                        .containsKey("GrowupInfoBean")) {
            growthInfo = (GrowthRecord) this.getIntent().getExtras()
                    .get("GrowupInfoBean");
            bindGrowthInfo();
        }
    }

    @Override
    protected void initListeners() {
        // The send button's listener gets this activity so it can reach its state.
        findViewById(R.id.send_button).setOnClickListener(new CommentSubmitListener(this));
    }
}
