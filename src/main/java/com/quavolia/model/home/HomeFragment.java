/*
 * Home screen fragment that inflates the home layout and sends clicks on chat, notice, album,
 * article and the class badge to one shared listener. It sizes the header image from the screen
 * width. The header bitmap is decoded from a raw resource when the view is created and recycled in
 * onDestroy. The badge, popup and selection listener are package-visible so that the click
 * listener can read and set them.
 */
package com.quavolia.model.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavolia.MaiyaApplication;
import com.quavolia.R;
import com.quavolia.model.BaseFragment;
import com.quavolia.model.banjiquan.adapter.FilterPopup;
import com.quavolia.model.banjiquan.adapter.OptionSelectListener;
import com.quavolia.util.ScaleUtils;

import java.io.IOException;
import java.io.InputStream;

public class HomeFragment extends BaseFragment {

    private Handler handler = new HomeHandler(this);
    private Bitmap photoBitmap;

    View.OnClickListener clickListener = new HomeClickListener(this);
    OptionSelectListener selectListener = new SchoolSelectListener(this);
    TextView badgeView;
    FilterPopup popup;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the base fragment's layoutInflater field rather than the inflater
        // argument.
        View v = layoutInflater.inflate(R.layout.home_fragment, container, false);

        v.findViewById(R.id.chat).setOnClickListener(clickListener);
        v.findViewById(R.id.notice).setOnClickListener(clickListener);
        v.findViewById(R.id.album).setOnClickListener(clickListener);
        v.findViewById(R.id.article).setOnClickListener(clickListener);

        badgeView = (TextView) v.findViewById(R.id.badge);
        badgeView.setOnClickListener(clickListener);
        // The badge is always made visible here, whatever the number of classes.
        badgeView.setVisibility(View.VISIBLE);

        // Derives the header height from the 750 by 376 reference size and the screen width. The
        // height is applied to the content view before the bitmap is set on it.
        int headerHeight = (int) ScaleUtils.scaleHeight(750.0F, 376.0F, MaiyaApplication.getInstance().screenWidth);
        v.findViewById(R.id.content).getLayoutParams().height = headerHeight;
        InputStream photoStream = getResources().openRawResource(R.drawable.home_header_bg);
        photoBitmap = BitmapFactory.decodeStream(photoStream);
        // A failure to close the stream is ignored, because the bitmap has already been decoded by
        // then.
        try {
            photoStream.close();
        } catch (IOException e) {
        }
        ((ImageView) v.findViewById(R.id.content)).setImageBitmap(photoBitmap);

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Recycles the header bitmap only if it exists and is not already recycled, then drops the
        // reference so it is not used again.
        if (photoBitmap != null && !photoBitmap.isRecycled()) {
            photoBitmap.recycle();
            photoBitmap = null;
        }
    }
}
