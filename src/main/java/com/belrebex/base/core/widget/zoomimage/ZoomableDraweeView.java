/*
 * Drawee view that keeps its own matrix and applies it to the canvas before the drawee draws. This
 * lets the image be pinched between 1x and 3x and panned while zoomed. Every touch event goes to a
 * scale detector and a gesture detector: pinches scale the matrix, drags move it, a double tap
 * resets it, and taps and long presses go to the listeners set through setListener. Setting a new
 * controller also resets the matrix, so each image starts unzoomed.
 */
package com.belrebex.base.core.widget.zoomimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeView;

/**
 * 可双指缩放、拖动的图片控件; 单击和长按可设置回调
 */
public class ZoomableDraweeView extends DraweeView<GenericDraweeHierarchy> {

    private static final float MAX_SCALE = 3f;

    private final Matrix mTransform = new Matrix();
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    private View.OnClickListener mClickListener;
    private View.OnLongClickListener mLongClickListener;

    public ZoomableDraweeView(Context context) {
        super(context);
        init(context);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setHierarchy(new GenericDraweeHierarchyBuilder(getResources()).build());
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // A step that would take the scale below 1 or above 3 is dropped whole, not
                // clamped, so the scale stays in range but may not land exactly on a limit.
                // Returning true even then makes the detector discard that movement instead of
                // adding it to the next step.
                float scale = getScale() * detector.getScaleFactor();
                if (scale < 1f || scale > MAX_SCALE) {
                    return true;
                }
                // Scaling around the focus point keeps the image point under the fingers in place.
                mTransform.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                invalidate();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mClickListener != null) {
                    mClickListener.onClick(ZoomableDraweeView.this);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mLongClickListener != null) {
                    mLongClickListener.onLongClick(ZoomableDraweeView.this);
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() > 1f) {
                    // Only while zoomed; at 1x drags are ignored. The distances are the old
                    // position minus the new one, so they are negated to make the image follow the
                    // finger.
                    mTransform.postTranslate(-distanceX, -distanceY);
                    invalidate();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap always returns to 1x with no offset.
                mTransform.reset();
                invalidate();
                return true;
            }
        });
    }

    public void setListener(View.OnClickListener clickListener, View.OnLongClickListener longClickListener) {
        mClickListener = clickListener;
        mLongClickListener = longClickListener;
    }

    @Override
    public void setController(DraweeController controller) {
        // Reset before the new controller is set, so a new image does not keep the old zoom.
        mTransform.reset();
        super.setController(controller);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The matrix applies only to super.onDraw and is undone afterwards, so the canvas is left
        // as it was.
        int saveCount = canvas.save();
        canvas.concat(mTransform);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // While zoomed, the parent is asked not to intercept, so it does not take drags meant for
        // panning.
        if (getScale() > 1f) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Always consumes the event, so the view keeps receiving the whole gesture.
        return true;
    }

    private float getScale() {
        float[] values = new float[9];
        mTransform.getValues(values);
        // Only uniform scales and translations are applied, so the x scale entry is the zoom
        // factor.
        return values[Matrix.MSCALE_X];
    }
}
