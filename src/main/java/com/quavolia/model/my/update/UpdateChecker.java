/*
 * Checks the server for a newer app version and shows the matching dialog. check sends a
 * VersionTask whose replies go to an UpdateHandler bound to this checker. The handler stores the
 * parsed VersionInfo in info and then calls showUpdateDialog or showForceUpdateDialog, whose
 * listeners read info.url. In silent mode no loading indicator or result toasts appear, only the
 * update dialogs.
 */
package com.quavolia.model.my.update;

import android.os.Handler;

import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.model.my.request.VersionTask;
import com.quavolia.model.my.version.VersionInfo;
import com.quavolia.view.MessageDialog;

/**
 * 更新
 *
 */
@SuppressWarnings("unused")
public class UpdateChecker {
    /** 请求结果Handler */
    private Handler handler;
    /** 基础Activity */
	BaseFragmentActivity activity;
	/** 版本信息 */
	VersionInfo info;
	/** 是否静默模式 */
	boolean silent = false;
	
	/** 构造函数 */
	public UpdateChecker(BaseFragmentActivity activity, boolean silent) {
		this.handler = new UpdateHandler(this);
		this.activity = activity;
		this.silent = silent;
	}

	/** 提示更新 */
	final void showUpdateDialog() {
        MessageDialog dialog = new MessageDialog(activity);
        dialog.setHeaderText("发现新版本");
        dialog.setCancelButton("下次吧", new LaterClickListener(this));
        dialog.setConfirmButton("去升级", new UpgradeClickListener(this));
        dialog.show();
	}

	/** 提示强制更新 */
	final void showForceUpdateDialog() {
        MessageDialog dialog = new MessageDialog(activity);
        // Back press, outside touches and auto-dismiss are all disabled, so the user can only exit
        // or go to the download.
        dialog.setCancelable(false);
        dialog.setHeaderText("发现新版本");
        // 不自动关闭对话框
        dialog.setAutoDismiss(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelButton("退出", new ExitClickListener(this));
        dialog.setConfirmButton("去升级", new DownloadClickListener(this));
        dialog.show();
	}
	
	/** 方法描述：执行更新检查 */
	public void check() {
		VersionTask versionTask = new VersionTask(handler);
		versionTask.execute();
		
        if (! silent){
        	activity.showLoading();
        }
	}
}
