/*
 * Loads one homework submission and shows its text and photos. initData starts a CheckHomework
 * request for the article and child ids in the intent extras. showHomework renders the returned
 * PhotoDiary into the content text and one inflated photo row per image.
 */
package com.quavolia.model.banjiquan.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavolia.MaiyaApplication;
import com.quavolia.R;
import com.quavolia.image.ImageLoader;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.banjiquan.data.PhotoDiary;
import com.quavolia.model.banjiquan.request.CheckHomework;
import com.quavolia.request.Item;
import com.quavolia.util.ScaleUtils;

public class HomeworkDetailActivity extends BaseFragmentActivity {


  private LinearLayout attachmentContainer;

  float imageWidth;

  private Handler handler = new HomeworkDetailHandler(this);
 
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_baobanjiquan_homework_detail);
  }

  @Override
  protected void initViews() {
    attachmentContainer = (LinearLayout) findViewById(R.id.ll_attachment);
  }

  @Override
  protected void initData() {

    setTitleText("作业详情");

    // Both keys must be present; otherwise no request is sent and the screen stays empty, with no
    // loading indicator.
    if (getIntent().getExtras() != null
        && getIntent().getExtras().containsKey("article_id")
        && getIntent().getExtras().containsKey("child_id")) {
      String articleId =getIntent().getExtras().getString("article_id");
      String childId =getIntent().getExtras().getString("child_id");
      new CheckHomework(handler).execute(articleId,
          childId);
      showLoading();
    }
    
  }

  @Override
  protected void initListeners() {

  }

  void showHomework(PhotoDiary homework) {

    ((TextView) findViewById(R.id.noticedetail_publish_content)).setText(homework.content);

    // Screen width minus the value ScaleUtils.dp2px gives for 24, computed before any image is
    // requested.
    imageWidth = MaiyaApplication.getInstance().screenWidth - ScaleUtils.dp2px( this, 24.0F);

    // The container stays hidden when photos is null or empty.
    if (homework.photos != null && homework.photos.size() > 0) {
      attachmentContainer.setVisibility(View.VISIBLE);
      for (Item info : homework.photos) {
        // Inflated with attachToRoot false so the container's layout params apply, then added
        // explicitly below; rows appear in list order.
        View view = getLayoutInflater().inflate(R.layout.photo_item_two, attachmentContainer, false);

        ImageView photo = (ImageView) view.findViewById(R.id.iv_photo);
        photo.setVisibility(View.VISIBLE);
        String url = info.key;
        ImageLoader.display( url, photo, new HomeworkImageLoadListener(this));
 
        attachmentContainer.addView(view);
      }
    }
   }


}
