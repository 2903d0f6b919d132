/*
 * Runnable that starts the activity's show animation on its animated view when it is run.
 */
package com.quavolia.model;

class StartAnimationTask implements Runnable {
    final BaseFragmentActivity activity;
    StartAnimationTask(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    public void run() {
        ((BaseFragmentActivity)activity).animView.startAnimation(((BaseFragmentActivity)activity).showAnimation);
    }
}
