/*
 * Records where a touch went down, in view pixels, and later tells whether the up position stayed
 * within sClickRange on both axes. This is a square test, not a distance test.
 */
package com.belrebex.base.core.widget.annotationview;

import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * 判断一次触摸是否为点击: 抬起时离按下位置不超过 sClickRange
 */
public class ClickCheckItr {

    /**
     * Static, so a change here applies to every instance.
     */
    public static float sClickRange = 10f;

    private final PointF mDownPointF = new PointF();

    public void setDownPointF(MotionEvent event) {
        mDownPointF.set(event.getX(), event.getY());
    }

    public PointF getDownPointF() {
        return mDownPointF;
    }

    public boolean checkClick(MotionEvent event) {
        return Math.abs(event.getX() - mDownPointF.x) <= sClickRange
                && Math.abs(event.getY() - mDownPointF.y) <= sClickRange;
    }
}
