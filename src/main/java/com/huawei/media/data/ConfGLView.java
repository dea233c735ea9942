/*
 * Shows shared content in an OpenGL surface. Touches go to an optional gesture detector before the
 * default handling. The setters record the conference, the view type, the annotation state, the
 * mode and the user id, and update asks for a redraw.
 */
package com.huawei.media.data;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The view a shared screen or whiteboard is drawn into, with the annotation tools on top.
 */
public class ConfGLView extends GLSurfaceView {
    private ConfInstance conf;

    private int viewType;

    private GestureDetector gestureDetector;

    /**
     * Starts at 1.0, so GetScaleFactor reports no zoom until something changes the value.
     */
    private float scaleFactor = 1.0f;

    private int offsetBoundary;

    private int annotState;

    private int mode;

    private int userId;

    public ConfGLView(Context context) {
        super(context);
    }

    public void setConf(ConfInstance conf) {
        this.conf = conf;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setGD(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each event first. GLSurfaceView handles the event only when the
        // detector is null or does not consume it.
        if (gestureDetector != null && gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The zoom of the shared content; 1 when not zoomed.
     */
    public float GetScaleFactor() {
        return scaleFactor;
    }

    /**
     * Which edge the moved content touches: 1 one side, -1 the other, 0 none.
     */
    public int GetOffsetBoundary() {
        return offsetBoundary;
    }

    public void setAnnotState(int annotState) {
        this.annotState = annotState;
    }

    /**
     * Only type is kept, and it goes into the same field that setAnnotState writes, so whichever
     * of the two runs last decides annotState.
     */
    public void setAnnotType(int type, int subType, int reserved) {
        this.annotState = type;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void clearAllAnnot() {
        annotState = 0;
    }

    public void clearAllAnnot(int ownerId) {
        annotState = 0;
    }

    public void update() {
        // invalidate must be called on the UI thread. It schedules a redraw and does not draw at
        // once.
        invalidate();
    }
}
