/*
 * Default drag callback that captures only the dragged view and keeps it fully inside the parent
 * on both axes. The clamp methods read the limits from both views' measured sizes at every drag
 * step, so both views must be set and measured before a drag starts.
 */
package com.belrebex.component.widget.floatview;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

public class DefaultViewDragHelper extends BaseViewDragHelper {
    private String tag = "DefaultViewDragHelper";

    public DefaultViewDragHelper(View parentView, View dragView) {
        this.parentView = parentView;
        this.dragView = dragView;

    }

    @Override
    public boolean tryCaptureView(@NonNull View child, int pointerId) {
        if (!TextUtils.isEmpty(tag)) Log.i(tag, "view == dragView" + (child == dragView));
        return child == dragView;
    }

    @Override
    public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
        // Example: a parent 1080 wide and a drag view 200 wide give a maximum left of 880, so a
        // proposed -30 becomes 0 and 950 becomes 880.
        left = left < 0 ? 0 : left;
        int right = getMaxHorizontal();
        left = Math.min(left, right);
        if (!TextUtils.isEmpty(tag)) Log.i(tag, "left ==  " + left);
        return left;
    }

    @Override
    public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
        top = top < 0 ? 0 : top;
        int bottom = getMaxVertical();
        top = Math.min(top, bottom);
        if (!TextUtils.isEmpty(tag)) Log.i(tag, "top ==  " + top);
        return top;
    }

    /**
     * A nonzero range for the dragged view lets ViewDragHelper start a drag even when that view is
     * clickable and would otherwise consume the touch.
     */
    @Override
    public int getViewVerticalDragRange(@NonNull View child) {
        // 垂直拖拽时的范围：拖动view的高度
        return child == dragView ? dragView.getMeasuredHeight() : 0;
    }

    @Override
    public int getViewHorizontalDragRange(@NonNull View child) {
        // 水平拖拽时的范围：拖动view的宽度
        return child == dragView ? dragView.getMeasuredWidth() : 0;
    }

    @Override
    public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
        super.onViewReleased(releasedChild, xvel, yvel);

    }

    private int getMaxVertical() {
        return parentView.getMeasuredHeight() - dragView.getMeasuredHeight();
    }

    private int getMaxHorizontal() {
        return parentView.getMeasuredWidth() - dragView.getMeasuredWidth();
    }
}
