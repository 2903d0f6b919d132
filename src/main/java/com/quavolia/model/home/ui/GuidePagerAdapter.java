/*
 * Supplies the guide activity's prebuilt page views to a ViewPager. The page count comes from
 * guideImages, while the views come from pageViews at the same index, so both must have the same
 * length before paging starts. Each page object is the view itself, which is why isViewFromObject
 * compares identity.
 */
package com.quavolia.model.home.ui;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class GuidePagerAdapter extends PagerAdapter
{
    final HomeGuideActivity activity;

    GuidePagerAdapter(HomeGuideActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void destroyItem(View container, int position, Object object)
    {
        ((ViewPager) container).removeView((View) activity.pageViews.get(position));
    }

    @Override
    public void finishUpdate(View container)
    {
    }

    @Override
    public int getCount()
    {
        return activity.guideImages.length;
    }

    @Override
    public Object instantiateItem(View container, int position)
    {
        ((ViewPager) container).addView((View) activity.pageViews.get(position), 0);
        return activity.pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader)
    {
    }

    @Override
    public Parcelable saveState()
    {
        // Returning null means no pager state is kept across recreation.
        return null;
    }

    @Override
    public void startUpdate(View container)
    {
    }
}
