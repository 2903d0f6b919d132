/*
 * Holds the single image view of an avatar grid item.
 */
package com.quavolia.model.growth.datepicker;

import android.widget.ImageView;

 class ImageViewHolder {
	ImageView imageView;
}
