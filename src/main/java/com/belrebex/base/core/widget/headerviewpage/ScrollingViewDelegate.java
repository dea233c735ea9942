/*
 * Returns whether a view can scroll vertically in a direction, treating a null view as unable to.
 */
package com.belrebex.base.core.widget.headerviewpage;

import android.view.View;

/**
 * 判断视图能否纵向滚动
 */
public class ScrollingViewDelegate {

    public static boolean canScrollVertical(View view, int direction) {
        return view != null && view.canScrollVertically(direction);
    }
}
