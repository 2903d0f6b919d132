/*
 * When an animation ends, clears the activity's animating flag and then finishes the activity, in
 * that order.
 */
package com.quavolia.model;

import android.view.animation.Animation;

import com.quavolia.view.AnimationListenerAdapter;

class AnimEndListener extends AnimationListenerAdapter {
    final BaseFragmentActivity activity;
    AnimEndListener(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(Animation animation) {
        activity.animating = false;
        activity.finish();
    }
}
