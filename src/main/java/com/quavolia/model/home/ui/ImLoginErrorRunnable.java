/*
 * Runs after an IM login error and posts ImLoginErrorUiRunnable, which shows the failure toast.
 */
package com.quavolia.model.home.ui;

class ImLoginErrorRunnable implements Runnable
{
    final LoginImCallback loginCallback;

    ImLoginErrorRunnable(LoginImCallback loginCallback)
    {
        this.loginCallback = loginCallback;
    }

    @Override
    public void run()
    {
        loginCallback.activity.runOnUiThread(new ImLoginErrorUiRunnable(this));
    }
}
