/*
 * Base drag callback that holds the parent and dragged views, which subclasses use for choosing
 * which view to capture and for bounding its movement.
 */
package com.belrebex.component.widget.floatview;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

/**
 * ViewDragHelper帮助类
 */
public abstract class BaseViewDragHelper extends ViewDragHelper.Callback {
    View parentView;
    View dragView;

    // 设置父view，和拖动的view
    public void setParentAndDragView(View parentView, View dragView) {
        this.parentView = parentView;
        this.dragView = dragView;
    }
}
