/*
 * Lets the user get one image from the gallery or the camera through a two-button dialog, and
 * reports its file path to a ResultListener. Camera shots are written under a folder on external
 * storage with a timestamp name and launched with request code 2010; gallery picks use 2011. The
 * host activity must pass its activity results to onPickResult. That method turns the returned Uri
 * into a file path, keeps only photo-type files that exist, then calls the listener.
 * cameraFileName carries the shot's name from openCamera to that result.
 */
package com.quavolia.model.growth.datepicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.quavolia.R;
import com.quavolia.model.BaseFragmentActivity;
import com.quavolia.util.MediaTypeMap;
import com.quavolia.util.UriUtils;
import com.quavolia.view.TwoButtonDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GalleryPickerHelper {

    private BaseFragmentActivity activity;
    private ResultListener listener;

    /**
     * Ends with a separator so a file name can be appended directly, as the camera result path
     * does.
     */
    private String photoDir = Environment.getExternalStorageDirectory() + File.separator + "Quavolia" + File.separator;
    private String cameraFileName = "";
    private String selectedPath = "";

    public GalleryPickerHelper(BaseFragmentActivity activity, ResultListener listener) {
        this.activity = activity;
        this.listener = listener;
        initDialog();
    }

    //弹出底部对话框的确定和取消事件进行监听
    View.OnClickListener clickListener = new View.OnClickListener() {
        // The camera button always opens the camera, while the gallery button opens the gallery
        // only when no callback is set or it reports not ready. Every tap, cancel included, ends
        // by dismissing the dialog.
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.twobutton_dialog_bottom_cancel_btn:

                    break;
                case R.id.dialog_btn_left: case R.id.dialog_btn_right:
                    if (v.getId() == dialog.getRightId() || callback == null || !callback.isReady()) {
                        if (v.getId() == dialog.getRightId()) {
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
     * clickListener is already non-null here, because field initializers run before the
     * constructor body calls this method.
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
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
            // Without mounted external storage, a toast is shown and nothing is launched.
            if (android.os.Environment.getExternalStorageState().equals(
                    android.os.Environment.MEDIA_MOUNTED)) {
                ensureDirectory(photoDir);
                // A yyyyMMddHHmmss timestamp plus .jpg, kept so onPickResult can rebuild the
                // shot's path under request code 2010.
                cameraFileName = df.format(new Date()) + ".jpg";
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoDir, cameraFileName)));
                activity.startActivityForResult(intent, 2010);
            } else {
                activity.showToast("请插入SD卡!");
            }
        } catch (Exception e) {
            // Covers any failure while preparing or launching the capture intent.
            activity.showToast("相机不可用！");
        }
    }

    // 函数功能：生成指定路径的文件夹
    public File ensureDirectory(String dirPath) {
        // mkdir creates only the last path segment and returns false if it already exists; the
        // File is returned either way.
        File destDir = new File(dirPath);
        destDir.mkdir();
        return destDir;
    }

    /**
     * Reads the MediaStore DATA column for the Uri and returns the first row's value, or "" when
     * the cursor is null or empty; getColumnIndexOrThrow throws if the column is absent.
     */
    public static String getPathFromUri(Uri uri, Activity act) {
        String result = "";
        Cursor c = act.managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (c != null) {
            int column_index = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (c.getCount() > 0 && c.moveToFirst())
                result = c.getString(column_index);
        }
        return result;
    }

    public void onPickResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2011) {
                if (data != null) {
                    try {
                        Uri originUri = data.getData();
                        String path;
                        if (!originUri.toString().startsWith(
                                "content://media/")) {
                            path = UriUtils
                                    .getImagePath(originUri, this.activity);
                        } else {
                            path = UriUtils.getPathFromUri(originUri);
                        }

                        selectedPath = TextUtils.isEmpty(path) ? getPathFromUri(
                                originUri, this.activity) : path;
                        // The extension is the text after the last dot, e.g. "a.jpg" gives "jpg";
                        // a non-photo type clears selectedPath and nothing is reported.
                        String fileType = getFileExtension(selectedPath);
                        if (!"photo"
                                .equals(MediaTypeMap.getMediaType(fileType))) {
                            this.activity.showToast("请选择图片文件！");
                            selectedPath = "";
                        } else {
                            File file = new File(selectedPath);
                            // The listener is called only when the file exists; a missing file is
                            // dropped without a toast.
                            if (file.exists()){
                                if (listener != null)
                                    listener.onResult(selectedPath);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.activity.showToast("设备原因未获取图片！");
                    }
                }

            } else {

                try {
                    // Only 2010 with a recorded file name is handled; any other request code does
                    // nothing.
                    if (requestCode == 2010
                            && cameraFileName != null
                            && !"".equals(cameraFileName)) {
                        String cameraPath = photoDir + cameraFileName;
                        File file = new File(cameraPath);
                        if (file.exists()){
                            if (listener != null)
                                listener.onResult(cameraPath);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    this.activity.showToast("设备原因未获取图片！");
                }

            }
        }
    }

    TwoButtonDialog dialog;
    GalleryCallback callback;

    public void showDialog(View view) {
        dialog.show();
    }

    public void showDialogAt(View view, int gravity, int x, int y) {
        dialog.show();
    }

    public void setCallback(GalleryCallback callback) {
        this.callback = callback;
    }

    public void openGallery() {
        // 从相册获取图片
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, 2011);
    }

    /**
     * With no dot, lastIndexOf returns -1, so the whole name comes back, e.g. "photo" gives
     * "photo"; empty or null input gives "".
     */
    public static String getFileExtension(String filename) {
        return TextUtils.isEmpty(filename) ? "" : filename.substring(
                filename.lastIndexOf('.') + 1);
    }
}
