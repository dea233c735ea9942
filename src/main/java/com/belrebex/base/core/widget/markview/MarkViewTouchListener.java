/*
 * Base class with empty callbacks, so a caller overrides only the ones it needs. MarkView invokes
 * onClick and onActionUp when a finger lifts and passes itself as the view argument.
 */
package com.belrebex.base.core.widget.markview;

import android.view.View;

public abstract class MarkViewTouchListener {

    /**
     * 手指抬起时触发
     */
    public void onActionUp(View markView) {

    }

    /**
     * 手指开始移动时触发
     */
    public void onMoveStart(View markView) {

    }

    /**
     * 手指移动完成时触发
     */
    public void onMoveComplete(View markView) {

    }

    /**
     * 手指开始画画时触发
     */
    public void onDrawStart(View markView) {

    }

    /**
     * 手指画画完成时触发
     */
    public void onDrawComplete(View markView) {

    }

    /**
     * 单击markview时触发
     */
    public void onClick(View markView) {

    }


}
