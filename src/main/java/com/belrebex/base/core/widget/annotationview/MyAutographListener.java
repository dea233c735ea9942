/*
 * Callback pair that receives the MotionEvent of a draw-down and a draw-up.
 */
package com.belrebex.base.core.widget.annotationview;

import android.view.MotionEvent;

public interface MyAutographListener {
    void onDrawUp(MotionEvent event);
    void onDrawDown(MotionEvent event);
}
