/*
 * Builds the school home screen. It wires five tiles to one shared SchoolHomeClickListener, sets
 * the banner's height from the screen width and loads its bitmap, and recycles that bitmap when
 * the fragment is destroyed.
 */
package com.quavolia.model.schoolmanager.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quavolia.MaiyaApplication;
import com.quavolia.R;
import com.quavolia.model.BaseFragment;

import java.io.IOException;
import java.io.InputStream;

public class SchoolHomeFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = layoutInflater.inflate(R.layout.fmt_home_company, container, false);
		v.findViewById(R.id.school_notice_img).setOnClickListener(clickListener);
		v.findViewById(R.id.school_create_img).setOnClickListener(clickListener);
		v.findViewById(R.id.school_manager_notice).setOnClickListener(clickListener);
		v.findViewById(R.id.school_manager_visitor).setOnClickListener(clickListener);
		v.findViewById(R.id.gallery_school).setOnClickListener(clickListener);

        //背景图片
		float measuredHeight = com.quavolia.util.ScaleUtils.scaleHeight(750, 376, MaiyaApplication.getInstance().screenWidth);
		// The height comes from ScaleUtils.scaleHeight with 750, 376 and the screen width. It is
		// set on the layout params before layout, so the banner's height follows the screen width.
		v.findViewById(R.id.img_home_banner).getLayoutParams().height = (int) measuredHeight;
        InputStream bannerStream = getResources().openRawResource(R.drawable.banner_blue_600x215);
        // Kept in a field rather than a local so that onDestroy can recycle it.
        banner = BitmapFactory.decodeStream(bannerStream);
        // A failure to close the stream is ignored, because the bitmap has already been decoded.
        try {
            bannerStream.close();
        } catch (IOException e) {
        }
        ImageView imageView = (ImageView) v.findViewById(R.id.img_home_banner);
        imageView.setImageBitmap(banner);

		return v;
	}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checking isRecycled and clearing the field keep a second onDestroy from recycling the
        // bitmap twice.
        if(banner != null && !banner.isRecycled()){
            banner.recycle();
            banner = null;
        }
    }

    /**
     * Created with the fragment, so it exists before onCreateView attaches it to the tiles.
     */
    View.OnClickListener clickListener = new SchoolHomeClickListener(this);
    
	private Bitmap banner;
}
