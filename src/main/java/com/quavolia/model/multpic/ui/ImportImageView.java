/*
 * An ImageView that can draw a translucent black layer over its whole area to mark a selected
 * photo, and that always measures as a square.
 */
package com.quavolia.model.multpic.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImportImageView extends ImageView {

	private boolean shaded = false;
	private Rect overlayRect = new Rect();
	private Context context;
	/**
	 * Black at alpha 150 out of 255, set in init. It dims the image without hiding it.
	 */
	private Paint overlayPaint = new Paint();

	public ImportImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ImportImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ImportImageView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		overlayPaint.setColor(Color.BLACK);
		overlayPaint.setAlpha(150);
	}

	public void setShaded(boolean shaded) {
		this.shaded = shaded;
		// invalidate makes the overlay appear or disappear on the next draw.
		invalidate();
	}

	@Override
	public void draw(Canvas canvas) {
		// The overlay is drawn after the image, so it sits on top.
		super.draw(canvas);
		// dim the whole image while it is selected
		if (shaded) {
			overlayRect.set(0, 0, getWidth(), getHeight());
			canvas.drawRect(overlayRect, overlayPaint);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The parent's measured width is used for both sides. For example, a 200px-wide column
		// gives a 200 by 200 cell.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// keep the cell square
		setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
	}
}
