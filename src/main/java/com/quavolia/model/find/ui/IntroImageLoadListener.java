/*
 * Image loader callback for the school introduction screen. When a bitmap arrives, it sets the
 * target view's height so the image keeps its aspect ratio at the activity's image width, then
 * shows the bitmap. Cancel, failure and start events are ignored.
 */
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
  public void onLoadingCancelled(String imageUri, View view) {
  }

  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    float scaledHeight = ScaleUtils.scaleHeight(loadedImage.getWidth(), loadedImage.getHeight(),
        activity.imageWidth);// 等比例缩放后的图片高度
    ViewGroup.LayoutParams lp = view.getLayoutParams();
    // The height is truncated to an int and written into the view's existing layout params object,
    // so the view must already have layout params.
    lp.height = (int) scaledHeight;
    ImageView image = (ImageView) view;
    image.setImageBitmap(loadedImage);
  }

  @Override
  public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
  }

  @Override
  public void onLoadingStarted(String imageUri, View view) {
  }
}
