/*
 * Opens GrowthDetailActivity for a tapped record that has at least one photo, passing both the
 * record and the activity's childInfo.
 */
package com.quavolia.model.growth.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quavolia.model.growth.bean.GrowthRecord;
import com.quavolia.util.DateUtils;

class OtherGrowthItemClickListener implements AdapterView.OnItemClickListener {
	final OtherGrowthActivity owner;

	OtherGrowthItemClickListener(OtherGrowthActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// isFastClick filters out repeated taps.
		if (!DateUtils.isFastClick() && owner.items != null) {
			// Position 0 is skipped and later positions map to items index position minus one, so
			// position 1 opens items[0].
			if (position > 0 && owner.items.size() > position - 1) {
				GrowthRecord bean = (GrowthRecord) owner.items.get(position - 1);
				if (bean.photos != null && bean.photos.photoList != null && bean.photos.photoList.size() > 0) {
					Intent intent = new Intent(owner, GrowthDetailActivity.class);
					intent.putExtra("GrowupInfoBean", bean);
					intent.putExtra("ChildDataBean", owner.childInfo);
					owner.startActivity(intent);
				}
			}
		}
	}
}
