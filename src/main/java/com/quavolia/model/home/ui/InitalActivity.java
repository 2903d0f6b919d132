/*
 * Splash screen that decides between the first-run guide and the login screen. initData decodes
 * the splash drawable from its raw stream and shows it, and onDestroy recycles that bitmap. Each
 * onResume compares the stored "first_start_info" with the current version name. On a match it
 * posts message 1 to InitialHandler with a delay, and that message opens LogonActivity; otherwise
 * it opens HomeGuideActivity at once and finishes.
 */
package com.quavolia.model.home.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import com.quavolia.MaiyaApplication;
import com.quavolia.R;
import com.quavolia.model.BaseFragmentActivity;

import java.io.IOException;
import java.io.InputStream;

public class InitalActivity extends BaseFragmentActivity
{
    /**
     * Receives message 1, which moves on to the login screen.
     */
    private Handler handler = new InitialHandler(this);

    private Bitmap splashBitmap;

    @Override
    protected void initViews()
    {

    }

    @Override
    protected void initData()
    {
        ImageView splashView = (ImageView) this.findViewById(R.id.launch_img);
        InputStream inputStream = getResources().openRawResource(R.drawable.splash);
        splashBitmap = BitmapFactory.decodeStream(inputStream);
        try
        {
            // The stream is closed after decoding; a close failure is ignored because the bitmap
            // is already built.
            inputStream.close();
        }
        catch (IOException e)
        {
        }
        splashView.setImageBitmap(splashBitmap);
    }

    @Override
    protected void initListeners()
    {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitleVisible(false);
        setContentView(R.layout.activity_launch);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        if (splashBitmap != null && !splashBitmap.isRecycled())
        {
            splashBitmap.recycle();
            splashBitmap = null;
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // the login screen opens only while the splash is showing; onResume counts again
        handler.removeMessages(1);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        String firstStartInfo = MaiyaApplication.getInstance().getString("first_start_info", "");

        // the guide is shown once per app version
        if (!TextUtils.isEmpty(firstStartInfo) && firstStartInfo.equals(MaiyaApplication.getInstance().getVersionName()))
        {
            // The delay is 1500 ms, and each resume starts a full new wait.
            handler.sendEmptyMessageDelayed(1, 1500);
        }
        else
        {
            // An empty or older stored version lands here; HomeGuideActivity then stores the new
            // version, so the next launch waits and goes to login.
            Intent intent = new Intent(InitalActivity.this, HomeGuideActivity.class);
            this.startActivity(intent);
            this.finish();
        }
    }
}
