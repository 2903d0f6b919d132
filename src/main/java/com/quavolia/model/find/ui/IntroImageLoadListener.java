package com.quavolia.model.find.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quavolia.util.ScaleUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

class IntroImageLoadListener implements ImageLoadingListener {
  final ShcoolIntroduceActivity activity;

  IntroImageLoadListener(ShcoolIntroduceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadingCancelled(String arg0, View arg1) {
  }

  @Override
  public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
    float scaledHeight = ScaleUtils.scaleHeight(arg2.getWidth(), arg2.getHeight(),
        activity.imageWidth);// 等比例缩放后的图片高度
    ViewGroup.LayoutParams lp = arg1.getLayoutParams();
    lp.height = (int) scaledHeight;
    ImageView image = (ImageView) arg1;
    image.setImageBitmap(arg2);
  }

  @Override
  public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
  }

  @Override
  public void onLoadingStarted(String arg0, View arg1) {
  }
}
