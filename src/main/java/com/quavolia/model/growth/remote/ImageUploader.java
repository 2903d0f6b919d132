/*
 * Uploads image files as a multipart POST on a background thread and reports to a Handler. upload
 * starts an UploadRunnable thread that calls uploadFiles. uploadFiles picks the endpoint and extra
 * fields from uploadType, runs each file through BitmapUtils.compressImage, posts, buffers the
 * reply and passes it to handleResponse. The Handler gets code 120 with the reply's msg object as
 * JSON text, or 121 on any failure.
 */
package com.quavolia.model.growth.remote;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.quavolia.MaiyaApplication;
import com.quavolia.util.BitmapUtils;
import com.quavolia.util.Logger;
import com.library.http.client.api.HttpManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageUploader {
    private Handler handler;
    private int uploadType;

    public ImageUploader(Handler handler, int uploadType) {
        this.handler = handler;
        this.uploadType = uploadType;
    }

    /**
     * Success needs status "1" and msg as a JSON object; a missing or non-object msg makes
     * getJSONObject throw, which the catch turns into 121.
     */
    private void handleResponse(String rsp) {
        try {
            Logger.error("onUploadHeaderImageResult", rsp);
            JSONObject obj = new JSONObject(rsp);
            if (obj.has("status") && "1".equals(obj.getString("status"))) {
                Message message = handler.obtainMessage();
                message.obj = obj.getJSONObject("msg").toString();
                message.what = 120;
                handler.sendMessage(message);
            } else {
                String responseMsg = "";
                // A missing or empty msg only skips the log line; 121 is sent either way.
                if (obj.has("msg")) responseMsg = obj.getString("msg");
                if (!TextUtils.isEmpty(responseMsg)) Logger.error(this, responseMsg);
                handler.sendEmptyMessage(121);
            }
        } catch (JSONException e) {
            Logger.error(this, e.getMessage());
            handler.sendEmptyMessage(121);
        }
    }

    /**
     * 底层上传图片接口
     */
    final void uploadFiles(List list) {
        try {
            // 创建http连接
            HttpClient client = HttpManager.getInstance().getClientFactory().getHttpClient();
            // 创建POST请求：类型 11 上传文件，10 和 13 更新用户资料
            String url = null;
            if (uploadType == 11) {
                url = "http://api.growth.example/api/app/" + "__addfiles__";
            } else if (uploadType == 10 || uploadType == 13) {
                url = "http://api.growth.example/api/app/" + "updateuser";
            }
            HttpPost post = new HttpPost(url);
            // 创建 MultipartEntityBuilder 对象
            HttpEntity entity;
            MultipartEntityBuilder builder = MultipartEntityBuilder.create();
            builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
            builder.addTextBody("flag","1");
            // The id and type fields are added only when user info is loaded; otherwise only flag
            // and the files are sent. Type 10 sends the user id with type 2, and type 13 sends the
            // child id with type 1.
            if ((uploadType == 10 || uploadType == 13)
            && MaiyaApplication.getInstance().userInfo != null) {
                if (uploadType == 10) {
                    // 获取用户ID
                    builder.addTextBody("id", MaiyaApplication.getInstance().userInfo.id);
                    builder.addTextBody("type", "2");
                } else if (uploadType == 13) {
                    // 获取宝宝Id
                    builder.addTextBody("id", MaiyaApplication.getInstance().getChildId());
                    builder.addTextBody("type", "1");
                }
            }
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                // Elements must be File objects, or the cast throws into the outer catch.
                File file = (File) iterator.next();
                // 压缩图片
                String tempPath = BitmapUtils.compressImage(file.toString(), 1080);
                builder.addTextBody("filename", tempPath);
                builder.addBinaryBody("filename[]", new File(tempPath));
            }
            entity = builder.build();
            // 设置请求参数
            post.setEntity(entity);
            // 请求
            HttpResponse response = client.execute(post);
            // 读取返回数据
            int code = response.getStatusLine().getStatusCode();
            // Any status but 200 reports 121 without reading the body.
            if (code != 200) {
                handler.sendEmptyMessage(121);
                return;
            }
            InputStream stream = new BufferedInputStream(response.getEntity().getContent());
            ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
            byte slice[] = new byte[8192];
            // Reads 8192-byte chunks until read returns -1, so the whole reply is in memory before
            // parsing.
            for (int count = stream.read(slice); count != -1; count = stream.read(slice)) {
                arrayOutputStream.write(slice, 0, count);
            }
            byte[] rsp = arrayOutputStream.toByteArray();
            stream.close();
            arrayOutputStream.close();
            handleResponse(new String(rsp));
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(121);
        }
    }

    /**
     * Returns at once; each call starts its own thread, so parallel calls can report in any order.
     */
    public void upload(List params) {
        (new Thread(new UploadRunnable(this, params))).start();
    }
}
