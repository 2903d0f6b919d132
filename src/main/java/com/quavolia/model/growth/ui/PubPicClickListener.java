/*
 * Handles the save button of the picture-publishing screen by either uploading the chosen pictures
 * or publishing text alone. With two or more entries in activity.pics, it builds a file list from
 * their paths and hands it to an ImageUploader bound to the activity's handler and the code 11,
 * then shows the loading state. With fewer entries, it checks whether the post type allows a
 * text-only post and either publishes or shows a toast.
 */
package com.quavolia.model.growth.ui;

import android.text.TextUtils;
import android.view.View;

import com.quavolia.R;
import com.quavolia.model.growth.bean.SerializableText;
import com.quavolia.model.growth.remote.ImageUploader;

import java.io.File;
import java.util.ArrayList;

class PubPicClickListener implements View.OnClickListener
{
    final PubPicActivity activity;

    PubPicClickListener(PubPicActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.btn_title_save:
            // Two entries is the threshold, so a list holding one entry falls through to the
            // text-only branch below.
            if (activity.pics.size() >= 2)
            {
                ImageUploader uploadSender = new ImageUploader(activity.handler, 11);
                ArrayList<File> picFiles = new ArrayList<File>();
                for (SerializableText st : activity.pics)
                {
                    // Entries with empty text are skipped, so three entries with one empty path
                    // give two files.
                    if (!TextUtils.isEmpty(st.text))
                    {
                        picFiles.add(new File(st.text));
                    }
                }
                if (picFiles.size() > 0)
                {
                    uploadSender.upload(picFiles);
                }
                activity.showLoading();
            }
            else
            {
                // text-only posts are allowed for these types
                if ("6".equals(activity.type) || "5".equals(activity.type) || ("7".equals(activity.type) && activity.getRoleType() == 2))
                {
                    // Only emptiness is checked, with no trim, so text made only of spaces still
                    // counts as content.
                    if (!TextUtils.isEmpty(activity.contentEdit.getText().toString()))
                    {
                        activity.publish("");
                    }
                    else
                    {
                        activity.showToast("请输入内容");
                    }
                }
                else
                {
                    activity.showToast("请选择图片");
                }
            }

            break;
        default:
            break;
        }
    }
}
