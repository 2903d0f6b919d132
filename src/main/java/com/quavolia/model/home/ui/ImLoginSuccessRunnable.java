/*
 * Runs on the UI thread after a successful IM login and only writes a log line at error level.
 */
package com.quavolia.model.home.ui;

import com.quavolia.util.Logger;

class ImLoginSuccessRunnable implements Runnable
{
    final LoginImCallback loginCallback;

    ImLoginSuccessRunnable(LoginImCallback loginCallback)
    {
        this.loginCallback = loginCallback;
    }

    @Override
    public void run()
    {
        Logger.error("wcz", "登录IM成功");
    }
}
