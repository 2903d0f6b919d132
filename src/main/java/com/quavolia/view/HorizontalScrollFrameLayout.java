/*
 * A FrameLayout whose content can be dragged to the right and, when released, either snaps back or
 * slides out by its full width. onInterceptTouchEvent claims a gesture once the finger has moved
 * right past a quarter of the screen width. onTouchEvent then feeds moves to a GestureDetector,
 * whose onScroll shifts the Scroller, and computeScroll applies the Scroller's position on each
 * frame. After a slide-out, a message goes to the handler set through setHandler once the
 * animation time has passed.
 */
package com.quavolia.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

public class HorizontalScrollFrameLayout extends FrameLayout implements GestureDetector.OnGestureListener {
	
    private Handler handler;
    private final int screenWidth;
    private final int swipeThreshold;
    private final int maxScroll;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
	private boolean touchEnabled = true;

	private VelocityTracker velocityTracker;
	
	int lastX = 0;
	int lastY = 0;
	boolean intercepted = false;
	boolean touchLocked = false;

	public HorizontalScrollFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

	    // A clickable view consumes ACTION_DOWN in super.onTouchEvent, so the later MOVE and UP
	    // events of a gesture keep arriving here.
	    setClickable(true);
	    setLongClickable(true);
	    
		Interpolator interpolator = AnimationUtils.loadInterpolator(context, android.R.anim.accelerate_decelerate_interpolator);
		scroller = new Scroller(context, interpolator);
		gestureDetector = new GestureDetector(context, this);
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		maxScroll = 2 * screenWidth;
		// Example: a screen 1080 pixels wide gives a threshold of 270 pixels.
		swipeThreshold = screenWidth/4;
	}

	private void scrollToNextPage() {
		scrollSmoothlyTo(-getWidth(), 0);
		// notify the handler once the slide-out animation has finished
		if (handler != null) {
			Message message = handler.obtainMessage(19238902);
			handler.sendMessageDelayed(message, scroller.getDuration());
		}
	}

	public void scrollSmoothlyTo(int newx, int newy) {
		// Deltas are taken from the scroller's final position, and startSmoothScroll also starts
		// from there, so the scroll always ends exactly at (newx, newy).
		int deltaX = newx - scroller.getFinalX();
		int deltaY = newy - scroller.getFinalY();
		startSmoothScroll(deltaX, deltaY);
	}
	
	public void setHandler(Handler handler) {
		this.handler = handler;
	}
	
	public void setTouchEnabled(boolean enabled) {
		this.touchEnabled = enabled;
	}

	public void startSmoothScroll(int dx, int dy) {
		// Starting from the final position chains drag steps, each adding its delta to the
		// previous target; invalidate triggers the redraw that calls computeScroll.
		scroller.startScroll(scroller.getFinalX(), scroller.getFinalY(), dx, dy);
		invalidate();
	}

	public void computeScroll() {
		// While the animation runs, each frame moves the view to the scroller's current position
		// and schedules another frame.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}

		super.computeScroll();
	}

	/**
	 * The gesture listener acts only on scrolls; these callbacks return false, and the void ones
	 * below do nothing.
	 */
	public boolean onDown(MotionEvent e) {
		return false;
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!touchEnabled) {
			return false;
		}

		final int action = ev.getAction();
		// Masking removes the pointer index bits from the action.
		final int actionMask = action & MotionEvent.ACTION_MASK;

		int x = (int) ev.getX();
		int y = (int) ev.getY();
		int dx = 0;
		switch (actionMask) {
		case MotionEvent.ACTION_DOWN:
			lastX = x;
			lastY = y;
			intercepted = false;
			// The detector sees ACTION_DOWN only here, because onTouchEvent forwards only MOVE
			// events to it; it needs the down event to report the scrolls that follow.
			gestureDetector.onTouchEvent(ev);
            // The tracker is obtained once, cleared on later gestures and released in
            // onDetachedFromWindow.
            if (this.velocityTracker == null) {
                this.velocityTracker = VelocityTracker.obtain();
            } else {
                this.velocityTracker.clear();
            }

            this.velocityTracker.addMovement(ev);
            break;
		case MotionEvent.ACTION_MOVE:
			dx = x - lastX;
			int dy = y - lastY;
			// Only a mostly horizontal move to the right counts: dx must exceed both
			// swipeThreshold and the size of dy. With a 270 threshold, dx 300 and dy 50 intercept,
			// while dx -300 never does.
			if (Math.abs(dy) < dx && dx > swipeThreshold) {
				intercepted = true;
				lastX = x;
				lastY = y;
			}
            break;
		default:
			break;
		}
		// Once set, intercepted stays true for the rest of the gesture, so its events go to
		// onTouchEvent; the next ACTION_DOWN resets it.
		return intercepted;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	public void onLongPress(MotionEvent e) {
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// distanceX is positive when the finger moves left, and a scroll x below 0 means the
		// content is shifted right.
		float newX = scroller.getCurrX() + distanceX;
		// A drag that would push scroll x above 0 snaps back to 0, so the content cannot move left
		// of its resting place. Example: currX -10 with distanceX 15 gives 5, which snaps back.
		if(newX>0){
			scrollSmoothlyTo(0, 0);
		}else{
			startSmoothScroll((int) distanceX, 0);
		}
		return false;
	}

	public void onShowPress(MotionEvent e) {
	}

	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	public boolean onTouchEvent(MotionEvent event) {
		if (!touchLocked) {
			switch(event.getAction() & MotionEvent.ACTION_MASK){
			case MotionEvent.ACTION_UP:
				int width = getWidth();
				// Negating currX gives how far the content is shifted right.
				int currentXOffset = -scroller.getCurrX();
				// A release before a third of the width snaps back; otherwise the page slides out.
				// Example: width 1080 and currX -400 give 400, which is at least 360, so the page
				// slides out.
				if (currentXOffset < width/3) {
					scrollSmoothlyTo(0, 0);
				} else {
					scrollToNextPage();
				}
				break;
			case MotionEvent.ACTION_MOVE:              
				// Moves go to the detector and its result is returned, bypassing the superclass.
				return gestureDetector.onTouchEvent(event);
			}
		}
		return super.onTouchEvent(event);
	}
	

}
