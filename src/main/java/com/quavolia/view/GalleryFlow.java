/*
 * A Gallery that gives each child a static matrix transformation based on how far the child's
 * center lies from the gallery's center. With depth on, a Camera moves nearby children in z; with
 * fade on, children farther out get lower alpha. The center is recomputed in onSizeChanged and
 * compared with each child in getChildStaticTransformation. The gallery calls that method per
 * child because every constructor enables static transformations. A fling is turned into a single
 * D-pad key step.
 */
package com.quavolia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.ImageView;

import com.quavolia.R;

public class GalleryFlow extends Gallery {

    private Camera camera;
    /**
     * Horizontal center of the padded content area, in pixels; it is 0 until the first
     * onSizeChanged.
     */
    private int centerPosition;

    /**
     * Limit for the offset passed to applyTransform: offsets are clamped to ±60, and only offsets
     * below 60 get the depth shift.
     */
    private int maxOffset =60;
    private int depthOffset  = -120;
    private boolean fadeEnabled;
    private boolean depthEnabled;


    public GalleryFlow(Context context) {
        super(context);
        this.setStaticTransformationsEnabled(true);
    }
    
    /**
     * The fade and depth flags come from GalleryStyleAttrs at indices 0 and 1, both false by
     * default. The one-argument constructor leaves both false, so children then get only a cleared
     * (identity) transformation.
     */
    public GalleryFlow(Context context, AttributeSet attrs) {
        super(context,attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GalleryStyleAttrs);
        this.fadeEnabled = a.getBoolean(0, false);
        this.depthEnabled = a.getBoolean(1, false);
        a.recycle();
        this.setStaticTransformationsEnabled(true);
    }
    
    public GalleryFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GalleryStyleAttrs);
        this.fadeEnabled = a.getBoolean(0, false);
        this.depthEnabled = a.getBoolean(1, false);
        a.recycle();
        this.setStaticTransformationsEnabled(true);
    }

    private int computeCenter() {
        final int selectionAreaLeftPadding = getPaddingLeft();
        final int selectionAreaRightPadding = getPaddingRight();

        final int childSpace = getWidth()
                - selectionAreaLeftPadding
                - selectionAreaRightPadding;

        // Example: a width of 720 with left padding 20 and right padding 40 gives (720 - 60) / 2 +
        // 20 = 350.
        return (childSpace / 2) + selectionAreaLeftPadding;
    }

    private static int getViewCenter(View view) {
        return view.getLeft() + view.getWidth() / 2;
    }

    private void applyTransform(ImageView imageView, Transformation transformation,
                                int currentPosition) {

        // One Camera is created lazily and shared by all children; the save and restore below keep
        // one child's translation from carrying over to the next.
        if (camera == null) {
            camera = new Camera();
        }

        camera.save();

        final Matrix matrix = transformation.getMatrix();

        // The pivot uses the sizes stored in the layout params, not the measured size.
        final int imageHeight = imageView.getLayoutParams().height;
        final int imageWidth = imageView.getLayoutParams().width;

        // Only the magnitude of the offset is used, so children on either side of center get the
        // same transform.
        final int rotationAngle = Math.abs(currentPosition);

        camera.translate(0.0f, 0.0f, 100.0f);

        // children close to the center are pulled nearer to the viewer
        if (rotationAngle < maxOffset)
        {
            // Example: offset 30 gives -120 + 45 = -75, for a total z of 100 - 75 = 25. Offset 0
            // gives a total of -20, and offsets of 60 or more keep 100.
            float zoomAmount = (float) (depthOffset + (rotationAngle * 1.5));
            camera.translate(0.0f, 0.0f, zoomAmount);
        }
        camera.getMatrix(matrix);
        // Translating by half the size before and after the camera matrix makes the transform act
        // about the image center instead of its top-left corner.
        matrix.preTranslate(-(imageWidth / 2.0f), -(imageHeight / 2.0f));
        matrix.postTranslate((imageWidth / 2.0f), (imageHeight / 2.0f));
        camera.restore();
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation transformation) {

        final int childCenter = getViewCenter(child);
        final int childWidth = child.getWidth();

        transformation.clear();
        transformation.setTransformationType(Transformation.TYPE_MATRIX);

        // An exact integer match puts the child at the gallery center, where it gets the full
        // depth shift and full opacity. Both this path and the one below cast to ImageView, so
        // children must be ImageViews whenever depth or fade is on.
        if (childCenter == this.centerPosition)
        {
            if(this.depthEnabled ) applyTransform((ImageView) child, transformation, 0);
        	if(this.fadeEnabled) ((ImageView) child).setAlpha(255);
        }
        else
        {
            // Signed distance in child widths. Example: center 350, child center 250 and width 200
            // give xpos 0.5.
            float xpos = (this.centerPosition - childCenter ) / (float) childWidth;
            
            if(this.depthEnabled ){
	            int tempOffset = (int) (maxOffset * xpos);
	            // Caps the offset at ±60, which is reached from one child width out.
	            if (Math.abs(tempOffset)>maxOffset ) tempOffset = tempOffset<0 ? -maxOffset : maxOffset;
	            applyTransform((ImageView) child, transformation, tempOffset);
            }
            if(this.fadeEnabled){
                // Example: xpos 0.5 gives 127 and alpha 128; xpos 1 gives 255, capped at 150, so
                // alpha never drops below 105.
                int tempAlpha = (int) (255 * xpos);
	            if (Math.abs(tempAlpha)> 150) tempAlpha = tempAlpha<0 ? -150 : 150;
	            ((ImageView) child).setAlpha(255 - Math.abs(tempAlpha));
            }
        }
        // Returning true makes the gallery apply the transformation, even when it was only
        // cleared.
        return true;
    }

    /**
     * Replaces free fling scrolling with one key step, so a fling moves the selection by one item.
     * A finger moving right (e2 x greater than e1 x) sends DPAD_LEFT; any other direction,
     * including no movement, sends DPAD_RIGHT.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        int kEvent = 0;
        if (isFlingLeft(e1, e2)) {
            kEvent = KeyEvent.KEYCODE_DPAD_LEFT;
        } else {
            kEvent = KeyEvent.KEYCODE_DPAD_RIGHT;
        }
        onKeyDown(kEvent, null);
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Recomputed on each resize because the center depends on the width and the padding.
        this.centerPosition = computeCenter();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private boolean isFlingLeft(MotionEvent e1, MotionEvent e2) {
        return e2.getX() > e1.getX();
    }
}
