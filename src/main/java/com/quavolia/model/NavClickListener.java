/*
 * Click handler for navigation that forwards the click to the supplied listener when one was
 * given. When the listener is null, it falls back to the activity's back-press behaviour.
 */
package com.quavolia.model;

import android.view.View;

class NavClickListener implements View.OnClickListener {
    final BaseFragmentActivity activity;
    private final View.OnClickListener listener;
    NavClickListener(BaseFragmentActivity activity, View.OnClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null){
            listener.onClick(v);
        }else{
            activity.onBackPressed();
        }
    }
}
