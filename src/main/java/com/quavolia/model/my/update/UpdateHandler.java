/*
 * Turns VersionTask messages into dialogs or toasts for an UpdateChecker: 125 carries a
 * VersionInfo to compare with the running version, and 126 means the request failed.
 */
package com.quavolia.model.my.update;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.quavolia.MaiyaApplication;
import com.quavolia.model.my.version.VersionInfo;

/* 方法描述：请求结果Handler */
@SuppressWarnings("unused")
class UpdateHandler extends Handler {

	final UpdateChecker owner;
	
	@Override
	public void handleMessage(Message msg) {
		
		// Runs for every message, even in silent mode, where check never showed loading.
		this.owner.activity.hideLoading();
		
        switch (msg.what) {
            case 125: // 版本更新
				if (msg.obj != null) {
					this.owner.info = (VersionInfo) msg.obj;
					
					// Identical version strings skip the numeric comparison. "1.2" against "1.2.0"
					// is not identical, but it compares equal below and ends in the same
					// up-to-date toast.
					if (!TextUtils.isEmpty(this.owner.info.version) && !this.owner.info.version.equals(MaiyaApplication.getInstance().getVersionName())) {
						try {
							// 按点分的各段数字比较，如 1.10 新于 1.9，1.2.1 新于 1.2
							String[] currentParts = MaiyaApplication.getInstance().getVersionName().split("\\.");
							String[] latestParts = this.owner.info.version.split("\\.");
							int diff = 0;
							for (int i = 0; diff == 0 && i < Math.max(currentParts.length, latestParts.length); i++) {
								// Missing segments count as 0, and the loop stops at the first
								// nonzero difference; latest "2.0" against current "2.1" gives 0 -
								// 1 = -1, so no dialog appears.
								diff = (i < latestParts.length ? Integer.parseInt(latestParts[i]) : 0) - (i < currentParts.length ? Integer.parseInt(currentParts[i]) : 0);
							}
							
							if (diff > 0) {
								// A newer version whose is_update is neither "1" nor "2" shows
								// nothing at all.
								if (this.owner.info.isUpdate.equals("1")) {	// 正常升级
									this.owner.showUpdateDialog();
								} else if (this.owner.info.isUpdate.equals("2")) {		// 强制升级
									this.owner.showForceUpdateDialog();
								}
							} else {
								if (!this.owner.silent){
									this.owner.activity.showToast("当前已是最新版本");
								}
							}
						} catch (NumberFormatException e) {
				            // Any segment on either side that is not a plain integer, such as
				            // "1.2-beta", lands here.
				            if (! owner.silent){
								this.owner.activity.showToast("服务端版本配置有误");
				            }
						}
					} else {
			            if (! owner.silent){
							this.owner.activity.showToast("当前已是最新版本");
			            }
					}
				} else {
		            if (! owner.silent){
						this.owner.activity.showToast("当前已是最新版本");
		            }
				}
                break;
			case 126:
	            if (! owner.silent){
					this.owner.activity.showToast("请求失败");
	            }
                break;
        }
    }
    
    /** 方法描述：构造函数 */
	UpdateHandler(UpdateChecker owner) {
		this.owner = owner;
	}
}
