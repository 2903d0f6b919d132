/*
 * Makes the activity's animated view visible only once its animation starts, so the view stays
 * hidden until the animation actually begins.
 */
package com.quavolia.model;

import android.view.View;
import android.view.animation.Animation;

import com.quavolia.view.AnimationListenerAdapter;

class AnimStartListener extends AnimationListenerAdapter {
    final BaseFragmentActivity activity;
    AnimStartListener(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    public void onAnimationStart(Animation animation) {
        ((BaseFragmentActivity)activity).animView.setVisibility(View.VISIBLE);
    }
}
