/*
 * Lets the user pick a gallery image or take a photo through a two-button dialog, crops it to a
 * strip as wide as the screen, and reports the cropped file's path to a ResultListener. Camera
 * uses request code 410, gallery 411 and crop 422. The host must pass its activity results to
 * onPickResult, which sends 410 and 411 results to cropImage and the 422 result to the listener.
 * cameraFileName and cropFileName carry file names from launch to result, all under
 * StoragePaths.CACHE_DIR.
 */
package com.quavolia.model.growth.datepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.quavolia.MaiyaApplication;
import com.quavolia.R;
import com.quavolia.config.StoragePaths;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.view.TwoButtonDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PhotoPickerHelper {

    private BaseFragmentActivity activity;
    private ResultListener listener;

    private String cameraFileName = ""; //拍照生成的文件名
    private String cropFileName = ""; //裁剪后的文件名

    public PhotoPickerHelper(BaseFragmentActivity activity, ResultListener listener) {
        this.activity = activity;
        this.listener = listener;
        initDialog();
    }

    //弹出底部对话框的确定和取消事件进行监听
    View.OnClickListener clickListener = new View.OnClickListener() {
        // The camera button always opens the camera, while the gallery button opens the gallery
        // only when callback is null or reports not ready. Every tap ends by dismissing the
        // dialog.
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.twobutton_dialog_bottom_cancel_btn:

                    break;
                case R.id.dialog_btn_left: case R.id.dialog_btn_right:
                    if (v.getId() == dialog.getRightId() || callback == null || !callback.isReady()) {
                        if (v.getId() == dialog.getRightId()) {  //判断点击的按钮是否为拍照按钮
                            openCamera();
                        } else {
                            openGallery();
                        }
                    }

                    break;
            }
            dialog.dismiss();

        }
    };

    /**
     * clickListener is already set here, because field initializers run before the constructor
     * body calls this method.
     */
    private void initDialog() {
    	dialog = new TwoButtonDialog(activity);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setLeftButton("相册", clickListener);
        dialog.setRightButton("拍照", clickListener);
    }

    // 打开camera
    public void openCamera() {
        try {
            File directory = new File(StoragePaths.CACHE_DIR);
            // mkdir creates only the last path segment, so the parent of CACHE_DIR must already
            // exist; an unwritable directory gives a toast instead of launching.
            if (!directory.exists())
                directory.mkdir();
            if (directory.canWrite()) {
                // 创建一个图形临时文件，作为摄影图片暂存的File变量
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
                cameraFileName = df.format(new Date()) + ".jpg";
                // 摄影的intent
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(directory, cameraFileName)));
                activity.startActivityForResult(cameraIntent, 410);
            } else {
                activity.showToast("请插入SD卡");
            }

        } catch (Exception e) {
            // Covers any failure while preparing or launching the capture intent.
            activity.showToast("相机不可用！");
        }
    }

    public void onPickResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) { //判断返回是否成功

            if (requestCode == 411) {
                // The picked image's Uri goes straight to cropping.
                Uri uriGallery = data.getData();
                cropImage(uriGallery);
            } else if (requestCode == 410) {
                try {
                    File file = new File(StoragePaths.CACHE_DIR);
                    // Rebuilds the shot's path from the cameraFileName set in openCamera.
                    cropImage(Uri.fromFile(new File(file, cameraFileName)));
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.showToast("设备原因未获取图片！");
                }
            } else if (requestCode == 422) {
                File dest = new File(StoragePaths.CACHE_DIR);
                // The path is rebuilt from cropFileName, which cropImage set before launching the
                // crop.
                File file = new File(dest, cropFileName);
                if (listener != null)
                    listener.onResult(file.getPath());
            }
        }
    }

    //裁剪图片
    public void cropImage(Uri imageUri) {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        cropFileName = df.format(new Date()) + ".jpg"; //剪裁后生成的图片名称

        int lengthX = MaiyaApplication.getInstance().screenWidth;//获取全局变量中的屏幕宽
        // Integer math gives a 750:338 strip; e.g. a 1080-pixel screen gives 1080 * 338 / 750 =
        // 486, so the crop is 1080x486.
        int lengthY = lengthX * 338 / 750;
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(imageUri, "image/*");

        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", lengthX);
        cropIntent.putExtra("aspectY", lengthY);
        cropIntent.putExtra("outputX", lengthX);
        cropIntent.putExtra("outputY", lengthY);
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("scaleUpIfNeeded", true);
        // This location must match the path onPickResult rebuilds for request 422.
        cropIntent.putExtra("output", Uri.fromFile(new File(new File(StoragePaths.CACHE_DIR), cropFileName)));

        activity.startActivityForResult(cropIntent, 422);

    }

    TwoButtonDialog dialog;
    CameraCallback callback;

    public void showDialog(View view, int gravity, int x, int y) {
        dialog.show();

    }

    public void openGallery() {
        // 从相册获取图片
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // Request 411 sends the picked image to cropImage through onPickResult.
        activity.startActivityForResult(intent, 411);
    }
}
