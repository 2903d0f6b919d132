/*
 * Keeps PhotosMainActivity.selectedImages and the cell's shading in step with a photo checkbox,
 * and enforces a limit of nine images counting ones that already exist. It refreshes the done
 * button after every change.
 */
package com.quavolia.model.multpic.ui;

import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.quavolia.model.multpic.bean.ImageBean;
import com.quavolia.util.Logger;

class CheckChangeListener
		implements
			android.widget.CompoundButton.OnCheckedChangeListener {
	final PhotoGridAdapter adapter;
	private final int position;

	CheckChangeListener(PhotoGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		Logger.debug("checkBox", "onCheckedChanged");
		// The holder is found on the checkbox's grandparent, so the checkbox must sit two levels
		// below the tagged row view.
		ViewGroup cell = (ViewGroup) buttonView.getParent().getParent();
		PhotoViewHolder holder = (PhotoViewHolder) cell.getTag();
		ImageBean imageBean = (ImageBean) adapter.photos.get(position);
		if (isChecked) {
			// Adds only while existing plus selected is under 9. For example, with 3 existing and
			// 6 selected the total is 9, so a new image is unchecked and a toast is shown.
			if (adapter.activity.existingCount
					+ adapter.activity.selectedImages.size() < 9) {
				adapter.activity.selectedImages.put(imageBean.getPath(),
						imageBean);
				holder.image.setShaded(true);
			} else if (!adapter.activity.selectedImages
					.containsKey(imageBean.getPath())) {
				buttonView.setChecked(false);
				adapter.activity.showToast("最多只能选择9张照片");
			}
		} else {
			// Removing a path that is not in the map does nothing.
			adapter.activity.selectedImages.remove(imageBean.getPath());
			holder.image.setShaded(false);
		}
		adapter.activity.updateDoneButton();
	}
}
