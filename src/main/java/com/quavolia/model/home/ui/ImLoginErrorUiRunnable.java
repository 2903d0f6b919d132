/*
 * Shows the IM login failure toast, reaching MainActivity through the runnable that posted it.
 */
package com.quavolia.model.home.ui;

class ImLoginErrorUiRunnable implements Runnable
{
    final ImLoginErrorRunnable errorRunnable;

    ImLoginErrorUiRunnable(ImLoginErrorRunnable errorRunnable)
    {
        this.errorRunnable = errorRunnable;
    }

    @Override
    public void run()
    {
        errorRunnable.loginCallback.activity.showToast("登录IM失败");
    }
}
