/*
 * Sizes itself to the largest box of the set aspect ratio that fits inside what its parent offers,
 * padding included, and measures its children to that box. When a CameraPreviewManager is set, it
 * takes all touches and maps pinch gestures onto the camera's zoom range.
 */
package com.belrebex.qoffice.biz.video.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import com.belrebex.qoffice.biz.rolodex.utils.scan.CameraPreviewManager;

/**
 * Holds the camera preview and keeps it at the preview's aspect ratio (width / height); with a
 * camera manager set, a pinch zooms the camera.
 */
public class AspectFrameLayout extends FrameLayout {

    /**
     * Stays at -1 until setAspectRatio is called; any value not above 0 leaves measuring to
     * FrameLayout.
     */
    private double targetAspect = -1.0;
    private CameraPreviewManager cameraManager;
    private ScaleGestureDetector scaleDetector;
    /**
     * Pinch scale clamped to 1..4; it is mapped onto 0..maxZoom of the camera.
     */
    private float zoomScale = 1f;

    public AspectFrameLayout(Context context) {
        this(context, null);
    }

    public AspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (cameraManager == null) {
                    return false;
                }
                int maxZoom = cameraManager.getMaxZoom();
                // A camera without zoom reports 0 or less, and the pinch is then ignored.
                if (maxZoom <= 0) {
                    return false;
                }
                zoomScale = Math.max(1f, Math.min(zoomScale * detector.getScaleFactor(), 4f));
                // The scale from 1 to 4 spread over 0..maxZoom: a scale of 2.5 with maxZoom 30
                // gives (2.5 - 1) / 3 * 30 = 15.
                cameraManager.setCameraZoom((int) ((zoomScale - 1f) / 3f * maxZoom));
                return true;
            }
        });
    }

    public void setCameraManager(CameraPreviewManager cameraManager) {
        this.cameraManager = cameraManager;
        // A new camera starts unzoomed, so the saved scale is reset to match it.
        zoomScale = 1f;
    }

    public void setAspectRatio(double aspectRatio) {
        // Zero is accepted, and onMeasure then keeps FrameLayout's own sizing.
        if (aspectRatio < 0) {
            throw new IllegalArgumentException();
        }
        // Only a changed ratio triggers a new layout pass.
        if (targetAspect != aspectRatio) {
            targetAspect = aspectRatio;
            requestLayout();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cameraManager != null) {
            scaleDetector.onTouchEvent(event);
            // With a camera set, every touch is used for zoom and none reaches FrameLayout's own
            // handling.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (targetAspect > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int horizPadding = getPaddingLeft() + getPaddingRight();
            int vertPadding = getPaddingTop() + getPaddingBottom();
            width -= horizPadding;
            height -= vertPadding;
            // A zero or negative size (for example an unspecified spec of 0) keeps the specs as
            // given.
            if (width > 0 && height > 0) {
                double viewAspect = (double) width / height;
                // The space is narrower than the target, so the width is kept and the height cut:
                // 1080x1920 at 0.75 becomes 1080x1440.
                if (viewAspect < targetAspect) {
                    height = (int) (width / targetAspect);
                } else {
                    width = (int) (height * targetAspect);
                }
                // Padding is added back and both specs are made EXACTLY, so FrameLayout gives its
                // children the fitted box.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width + horizPadding, MeasureSpec.EXACTLY);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + vertPadding, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
