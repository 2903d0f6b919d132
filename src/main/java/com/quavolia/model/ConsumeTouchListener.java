/*
 * Touch listener that reports every touch as handled by returning true, so the view it is attached
 * to swallows all touch events.
 */
package com.quavolia.model;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
    final BaseFragmentActivity activity;
    ConsumeTouchListener(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
