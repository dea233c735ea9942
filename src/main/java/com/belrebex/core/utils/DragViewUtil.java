/*
 * Makes a view draggable inside a rectangle and treats short, near-still touches as clicks. drag
 * resets the shared position, installs a TouchListener and stores the bounds in static fields. On
 * each move the listener lays the view out again, clamped to those bounds, and publishes the
 * resulting edges and isDrag in public statics. Because the bounds are static, every listener uses
 * those of the latest drag call.
 */
package com.belrebex.core.utils;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.belrebex.base.core.Callback;

/**
 * desc  : 拖动view工具类可以拖动到任意位置（不超过定义的边界）
 */
public class DragViewUtil {

    /**
     * Edges from the last move event, reset to 0 by clear.
     */
    public static int left, right, top, bottom;
    /**
     * Set by the first move event; only clear sets it back to false.
     */
    public static boolean isDrag;
    private static int edgeLeft, edgeTop, edgeRight, edgeBottom;

    public static void drag(View v, Rect edge, Callback onClick) {
        clear();
        v.setOnTouchListener(new TouchListener(onClick));
        edgeLeft = edge.left;
        edgeTop = edge.top;
        edgeRight = edge.right;
        edgeBottom = edge.bottom;
    }

    public static void clear() {
        left = 0;
        top = 0;
        right = 0;
        bottom = 0;
        isDrag = false;
    }

    private static class TouchListener implements View.OnTouchListener {
        private Callback callback;
        /**
         * 用来判断是否为点击事件的距离值
         */
        private int clickDistance = 10;
        /**
         * 用来判断是否为点击状态的时间值
         */
        private long clickTime = 500;
        /**
         * lastX and lastY hold the previous move point for incremental deltas. The down values
         * feed the click test.
         */
        private int dx, dy, lastY, lastX, downX, downY;
        private long downTime;

        private TouchListener(Callback callback) {
            this.callback = callback;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    downX = (int) event.getRawX();
                    downY = (int) event.getRawY();
                    downTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Deltas are measured from the previous event, not from the press, so the view
                    // follows the finger step by step.
                    dx = (int) event.getRawX() - lastX;
                    dy = (int) event.getRawY() - lastY;
                    left = v.getLeft() + dx;
                    right = v.getRight() + dx;
                    top = v.getTop() + dy;
                    bottom = v.getBottom() + dy;
                    // With bounds 0..1080 and width 200, a left of -30 becomes 0 with right 200. A
                    // right of 1100 becomes 1080 with left 880. If the view is wider than the
                    // bounds, the right check runs last and wins.
                    if (left < edgeLeft) {
                        left = edgeLeft;
                        right = left + v.getWidth();
                    }
                    if (right > edgeRight) {
                        right = edgeRight;
                        left = right - v.getWidth();
                    }
                    if (top < edgeTop) {
                        top = edgeTop;
                        bottom = top + v.getHeight();
                    }
                    if (bottom > edgeBottom) {
                        bottom = edgeBottom;
                        top = bottom - v.getHeight();
                    }
                    v.layout(left, top, right, bottom);
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    isDrag = true;
                    break;
                case MotionEvent.ACTION_UP: {
                    // A click needs under 10 px of travel on both axes and release within 500 ms.
                    // A 4 px move released after 200 ms counts, even after move events.
                    if (Math.abs(event.getRawX() - downX) < clickDistance
                            && Math.abs(event.getRawY() - downY) < clickDistance
                            && (System.currentTimeMillis() - downTime < clickTime)) {
                        if (callback != null) {
                            callback.call();
                        }
                    }
                }
                break;
            }
            // Consuming every event stops the view's own click listener from running, so the
            // callback takes its place.
            return true;
        }
    }
}
