/*
 * Caches the views of one growth record row, so GrowthListAdapter finds them once per inflated row
 * and reuses them from the view's tag.
 */
package com.quavolia.model.growth.datepicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GrowthViewHolder {
	public TextView dayText;
	public TextView dateText;
	public TextView ageText;
	public TextView contentText;
	public TextView photoCountText;
	public TextView uploadText;
	public ImageView photoImage;
	public View divider;
	public LinearLayout dateLayout;
	public LinearLayout dateBadgeLayout;
	public LinearLayout heightWeightLayout;
	public TextView heightText;
	public TextView weightText;
	public TextView likeButton;
	public TextView commentButton;
}
