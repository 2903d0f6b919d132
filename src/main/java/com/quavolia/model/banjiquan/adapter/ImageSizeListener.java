/*
 * Resizes an ImageView once its bitmap has loaded so it fits a width of the screen width less
 * 48dp. It sets the view's layout height to the value ScaleUtils.scaleHeight returns for that
 * width, then shows the bitmap. The other loading callbacks do nothing.
 */
package com.quavolia.model.banjiquan.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.quavolia.MaiyaApplication;
import com.quavolia.util.ScaleUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

class ImageSizeListener implements ImageLoadingListener {
    final NoticeAdapter adapter;

    ImageSizeListener(NoticeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View
            view, Bitmap loadedImage) {
        // Example: on a 1080-pixel-wide screen where 48dp is 144 pixels, widthMax is 936.
        int widthMax = MaiyaApplication.getInstance().screenWidth - ScaleUtils.dp2px(adapter.activity, 48f);
        float newHeight = ScaleUtils.scaleHeight(loadedImage
                .getWidth(), loadedImage.getHeight(), widthMax);
        // The existing LayoutParams object is changed in place, and the int cast drops any
        // fractional part of the height.
        view.getLayoutParams().height = (int) newHeight;
        ((ImageView) view).setImageBitmap(loadedImage);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason
            failReason) {

    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
