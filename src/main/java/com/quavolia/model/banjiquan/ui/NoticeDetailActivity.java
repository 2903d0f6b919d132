/*
 * Renders one article passed in the intent and offers actions that depend on role. The "type"
 * extra chooses the title and page name. The "ArticleInfoBean" extra supplies a NoticeItem whose
 * title, content, photos and reader list fill the screen; the photos and reader grid go into one
 * attachment container. Role 3 logs the view and, for homework, gets a submit or view button,
 * while roles 2 and 1 get a delete button for certain types. A successful result from request 3101
 * is passed back to the caller and closes the screen.
 */
package com.quavolia.model.banjiquan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavolia.MaiyaApplication;
import com.quavolia.R;
import com.quavolia.image.ImageLoader;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.banjiquan.data.NoticeItem;
import com.quavolia.model.banjiquan.request.NoticeLog;
import com.quavolia.request.Item;
import com.quavolia.util.ScaleUtils;

public class NoticeDetailActivity extends BaseFragmentActivity {


  String type;

  private LinearLayout attachmentContainer;

  NoticeItem article;

  Handler handler = new NoticeDetailDeleteHandler(this);

  float imageWidth;
 
  private View.OnClickListener actionListener = new NoticeDetailClickListener(this);
 
  private View.OnClickListener deleteListener = new NoticeDetailActionListener(this);

  
  @Override
  protected void initViews() {
    attachmentContainer = (LinearLayout) findViewById(R.id.ll_attachment);
  }

  @Override
  protected void initData() {
    type = getIntent().getStringExtra("type");

    // Types 5 and 6 share a title but log different page names; any type not listed leaves title
    // and page name unset.
    if ("6".equals(type)) {
      setTitleText( "通知详情");
      setPageName( "0003_noticedetail");
    } else if ("5".equals(type)) {
      setTitleText( "通知详情");
      setPageName( "0004_schoolnoticedetail");
    } else if ("7".equals(type)) {
      setTitleText( "作业详情");
      setPageName( "0003_homeworkdetail");
    } else if ("9".equals(type)){
      setTitleText( "食谱");
      setPageName( "0003_foodlist");
    } else if ("8".equals(type)){
      setTitleText( "课程表");
      setPageName( "0003_lessonlist");
    }else if ("11".equals(type)){
      setTitleText( "动态详情");
      setPageName( "0007_dynamicdetail");
    } else if ("12".equals(type)){
      setTitleText( "活动详情");
      setPageName( "0007_activitydetail");
    }

    // Without this extra nothing below runs, and the screen shows only its title.
    if (getIntent().getExtras().containsKey( "ArticleInfoBean") ) {
      article = (NoticeItem) getIntent().getExtras().get( "ArticleInfoBean");

      if(getRoleType() == 3){
        // Records the view for the child and article; its reply goes to a fresh Handler, not to
        // this activity's handler.
        new NoticeLog(new Handler()).execute (getChildId() , article.itemId );
        
        if ("7".equals(type)) {
          // Homework marked "2" offers submission only to roleId "5" or "6"; homework marked "1"
          // offers viewing to any role 3 user. Both buttons use the same listener.
          if ("2".equals(article.isDone )
              && ("5".equals(MaiyaApplication.getInstance().userInfo.roleId)
                  || "6".equals(MaiyaApplication.getInstance().userInfo.roleId))) {
            setRightButton( "交作业", actionListener);
          }else if("1".equals(article.isDone )){
            setRightButton( "查看作业", actionListener);
          }
        }
      }else if(getRoleType() == 2){
         // Role 2 may delete types 6, 7, 9 and 8; role 1 only types 5 and 11. deleteListener
         // serves both.
         if ("6".equals(type) || "7".equals(type) || "9".equals(type) || "8".equals(type)){
           setRightButton( "删除", deleteListener);
         }
      }else if(getRoleType() == 1){
        if ("5".equals(type)   || "11".equals(type)){
          setRightButton( "删除", deleteListener);
        }
      }

      TextView titleView = (TextView) findViewById(R.id.tv_noticedetail_publish_title);
      TextView contentView = (TextView) findViewById(R.id.noticedetail_publish_content);
      TextView dateView = (TextView) findViewById(R.id.noticedetail_publish_time);
      View divider = findViewById(R.id.noticedetail_publish_bottom_line);

      // An empty title also hides the date and the divider.
      if (TextUtils.isEmpty(article.title )) {
        titleView.setVisibility(View.GONE);
        dateView.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
      } else {
        titleView.setText(article.title );
        dateView.setText(article.formattedDate );
      }

      if (TextUtils.isEmpty(article.content )) {
        contentView.setVisibility(View.GONE);
      } else {
        contentView.setText(article.content );
      }

      // Screen width minus the value ScaleUtils.dp2px gives for 24, set before any photo load
      // starts.
      imageWidth = MaiyaApplication.getInstance().screenWidth - ScaleUtils.dp2px( this,
          24.0F);

      if (article.photoList != null && article.photoList.size() > 0) {
        attachmentContainer.setVisibility(View.VISIBLE);
        // One inflated row per photo, in list order, each loaded from the item's key.
        for (Item info : article.photoList ) {
          View view = getLayoutInflater().inflate(R.layout.photo_item_two, attachmentContainer, false);

          ImageView photo = (ImageView) view.findViewById(R.id.iv_photo);
          photo.setVisibility(View.VISIBLE);
          String url =info.key; 
          ImageLoader.display( url, photo, new NoticeDetailImageLoadListener(this));

          attachmentContainer.addView(view);
        }
      }

      if (article.seeList != null && article.seeList.size() > 0) {
        attachmentContainer.setVisibility(View.VISIBLE);

        // Inflated without a parent, so the root's own layout attributes are not applied when it
        // is added below; the grid follows any photo rows.
        View view = getLayoutInflater().inflate(R.layout.parents_radiobtn_scrollview, null);
        GridView noticedetailGridview = (GridView) view.findViewById(R.id.noticedetail_gridview);
        noticedetailGridview.setAdapter(new NoticeDetailAdapter(this, article.seeList ));
        
        // Grid items respond to clicks only on homework articles (type "7").
        if ("7".equals(type)) {
          noticedetailGridview.setOnItemClickListener(new NoticeDetailItemClickListener(this));
        }
        attachmentContainer.addView(view);
      }
 
    }

   }

  @Override
  protected void initListeners() {

  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_baobanjiquan_notice_detail);
  }
  
  @Override
  protected void onActivityResult(int requestCode, final int resultCode,
      Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // On request 3101 with RESULT_OK, reports RESULT_OK to the caller and closes this screen.
    if (resultCode == RESULT_OK && requestCode == 3101) {
       setResult(RESULT_OK );
       finish();
    }

   }

}
