/*
 * Pages through local image files, each page a full-size PhotoView on black that loads the path
 * held in a SerializableText. The view itself is the page key, so isViewFromObject compares by
 * identity and destroyItem removes that view.
 */
package com.quavolia.model.growth.datepicker;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.quavolia.R;
import com.quavolia.image.ImageLoader;
import com.quavolia.model.growth.bean.SerializableText;
import com.quavolia.view.photoview.PhotoView;

import java.util.ArrayList;

public class PhotoPagerAdapter extends PagerAdapter {

    public Context context;

    public ArrayList photos;

    public PhotoPagerAdapter(Context context, ArrayList photos){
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

        final PhotoView photoView = new PhotoView(container.getContext());
        ImageLoader.display("file://" + ((SerializableText)photos.get(position)).text, photoView);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        photoView.setBackgroundColor(context.getResources().getColor(
                R.color.black));

        return photoView;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Holds because instantiateItem returns the added view itself as the key.
        return (arg0 == arg1);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
