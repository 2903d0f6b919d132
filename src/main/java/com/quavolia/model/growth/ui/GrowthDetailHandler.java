/*
 * Applies task results to the detail screen by message code, always hiding loading first. Code 125
 * marks the item liked, 110 and 114 show fixed toasts, and 126, 111 and 115 toast their message
 * text. Code 1001 counts saved images.
 */
package com.quavolia.model.growth.ui;

import android.os.Handler;
import android.os.Message;

import com.quavolia.config.StoragePaths;

class GrowthDetailHandler extends Handler {

	final GrowthDetailActivity activity;

	GrowthDetailHandler(GrowthDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.hideLoading();
		switch (msg.what) {
		case 125:
			if (msg.obj != null) {
				activity.growthInfo.setLiked(true);
				activity.bindPraiseButton();
			}
			break;
		case 126:
			if (msg.obj != null) {
				activity.showToast((String) msg.obj);
			}
			break;
		case 110:
			activity.showToast("发布成功");
			break;
		case 111:
			if (msg.obj != null) {
				activity.showToast((String) msg.obj);
			}
			break;
		case 114:
			activity.showToast("转发成功");
			break;
		case 115:
			if (msg.obj != null) {
				activity.showToast((String) msg.obj);
			}
			break;
		case 1001:
			// SaveImageListener sends 1001 once per saved bitmap. The toast appears when the count
			// equals the photo list size; with three photos, that is the third successful save.
			activity.savedCount += 1;
			if (activity.savedCount == activity.article.photoInfo.photoList.size()) {
				activity.showToast("图片已保存在："
						+ StoragePaths.DOWNLOAD_DIR
						+ "目录下");
			}
			break;
		default:
			break;
		}
	}
}
