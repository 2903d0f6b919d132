/*
 * Pages through images given as Item entries. Each page inflates photo_pager_item and loads the
 * Item's key, with no file prefix, into its PhotoView. The inflated layout is added and returned
 * as the page key, so identity comparison and removal both work on that same view.
 */
package com.quavolia.model.growth.datepicker;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavolia.R;
import com.quavolia.image.ImageLoader;
import com.quavolia.request.Item;
import com.quavolia.view.photoview.PhotoView;

import java.util.ArrayList;

public class PhotoViewPagerAdapter extends PagerAdapter {

    public Context context;

    public ArrayList photos;

    public PhotoViewPagerAdapter(Context context, ArrayList photos){
        this.context = context;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        return addPhotoView(container, position);
    }

    public View addPhotoView(ViewGroup container, int position){

        // Inflated without a parent; the addView call below supplies wrap-content layout params.
        View layout = LayoutInflater.from(context).inflate(R.layout.photo_pager_item, null);
        final PhotoView photoView = (PhotoView) layout.findViewById(R.id.photo_pager_item_iv);
        ImageLoader.display(((Item)photos.get(position)).key, photoView);
        container.addView(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        return layout;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return (arg0 == arg1);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

    }

}
