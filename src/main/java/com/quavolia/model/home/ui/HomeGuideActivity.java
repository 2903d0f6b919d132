/*
 * Shows a three-page first-run guide as full-screen images in a ViewPager. initViews finds the
 * pager, then initData attaches GuidePagerAdapter and builds one page per entry of guideImages,
 * decoding each bitmap and keeping it in pageBitmaps so that onDestroy can recycle it. onCreate
 * stores the current version name under "first_start_info", which the launch screen compares to
 * decide whether to show the guide again. Only the last page's image is clickable, and it leads on
 * through HomeGuideClickListener.
 */
package com.quavolia.model.home.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.quavolia.MaiyaApplication;
import com.quavolia.R;
import com.quavolia.model.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeGuideActivity extends BaseFragmentActivity
{
    private ViewPager pager;
    private GuidePagerAdapter pagerAdapter;
    /**
     * Indexed in step with guideImages; the adapter reads its pages from here.
     */
    List pageViews;

    int[] guideImages = { R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3 };

    private ArrayList pageBitmaps = new ArrayList();
    private View.OnClickListener finishClickListener = new HomeGuideClickListener(this);

    private View createGuidePage(int i)
    {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.page_guide, null);
        ImageView img = (ImageView) view.findViewById(R.id.guide_img);
        // Only the final page gets the finish listener, so tapping earlier pages does nothing.
        if (i == (guideImages.length - 1))
        {
            img.setOnClickListener(finishClickListener);
        }

        Bitmap bm = BitmapFactory.decodeResource(getResources(), guideImages[i]);
        pageBitmaps.add(bm);
        // Reading back by index i works only because pages are built in order from 0, with one
        // bitmap added per call.
        img.setImageBitmap((Bitmap) pageBitmaps.get(i));
        return view;
    }

    @Override
    protected void initViews()
    {
        pager = (ViewPager) this.findViewById(R.id.guide_viewpager);
    }

    @Override
    protected void initData()
    {
        pagerAdapter = new GuidePagerAdapter(this);
        pageViews = new ArrayList();
        pager.setAdapter(pagerAdapter);

        for (int i = 0; i < guideImages.length; i++)
        {
            pageViews.add(createGuidePage(i));
        }
    }

    @Override
    protected void initListeners()
    {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitleVisible(false);
        setContentView(R.layout.activity_guide);
        MaiyaApplication.getInstance().putString("first_start_info", MaiyaApplication.getInstance().getVersionName());
    }

    @Override
    protected void onDestroy()
    {
        // Each non-null bitmap not yet recycled is recycled before the list is cleared and
        // dropped.
        for (int i = pageBitmaps.size(); i > 0; i--)
        {
            if (pageBitmaps.get(i - 1) != null && !((Bitmap) pageBitmaps.get(i - 1)).isRecycled())
            {
                ((Bitmap) pageBitmaps.get(i - 1)).recycle();
            }
        }
        pageBitmaps.clear();
        pageBitmaps = null;
        super.onDestroy();
    }
}
