/*
 * Adapter over GestureDetector.OnGestureListener that gives every callback an empty body, so a
 * subclass overrides only the gestures it needs.
 */
package com.belrebex.base.core.widget.annotationview;

import android.view.GestureDetector;
import android.view.MotionEvent;

public abstract class MyGestureListener implements GestureDetector.OnGestureListener {

    @Override
    public boolean onDown(MotionEvent event) {
        // Returning false makes GestureDetector.onTouchEvent report the down as unhandled, and a
        // view that returns that result from its own onTouchEvent gets no further events of the
        // gesture.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent event) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent event) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
