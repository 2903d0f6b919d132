/*
 * Holds the image and content layout of one thumbnail item.
 */
package com.quavolia.model.growth.datepicker;

import android.widget.ImageView;
import android.widget.RelativeLayout;

 class ThumbnailViewHolder {
	RelativeLayout contentLayout;
	ImageView imageView;
}
