/*
 * A Button that, once startCountdown is called, updates its text every second with a falling
 * count. When the count runs out, it resets the count, re-enables itself and restores its plain
 * text. The Runnable keeps the count between ticks and reposts itself on the button's Handler.
 */
package com.quavolia.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.Button;

public class RegetCodeButton extends Button {
	public RegetCodeButton(Context context) {
		super(context);
		init(context);
	}

	public RegetCodeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public RegetCodeButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	Handler handler = new Handler();

	private void init(Context context) {
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Removing pending ticks stops the countdown once the button leaves the window; the
		// remaining count is kept.
		handler.removeCallbacks(tickRunnable);
	}

    public void startCountdown() {
    	handler.postDelayed(tickRunnable, 1000);
    }

	private Runnable tickRunnable = new Runnable() {
		private int lastTime = 60;
		
		@Override
	    public void run() {
			if(lastTime >0){
				// The pre-decrement means the first tick shows 59 and the sixtieth shows 0; the
				// next tick resets, about 61 seconds after the start.
				setText("重新获取"+"("+(--lastTime)+")");
				handler.postDelayed(this, 1000);
			}else{
				lastTime = 60;
				setEnabled(true);
				setText("重新获取");
			}
       }
   };
}
