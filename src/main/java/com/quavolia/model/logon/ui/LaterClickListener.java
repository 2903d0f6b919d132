/*
 * Handles the cancel button of the create-family dialog by returning RESULT_OK and closing the
 * parent-account screen, so the child-info screen finishes too.
 */
package com.quavolia.model.logon.ui;

import android.app.Activity;
import android.view.View;

class LaterClickListener implements View.OnClickListener {
    final RegisterParentAccountActivity activity;

    LaterClickListener(RegisterParentAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
