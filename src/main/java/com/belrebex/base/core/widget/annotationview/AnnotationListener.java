/*
 * Callbacks from the annotation view to its host for each touch phase. They are split by what the
 * touch began (a stroke, a handwritten word block or a browse drag), plus size changes and page
 * flings.
 */
package com.belrebex.base.core.widget.annotationview;

import android.view.MotionEvent;

import com.belrebex.base.core.widget.annotationview.writing.WritingWords;

/**
 * 批注视图的触摸和状态回调
 */
public interface AnnotationListener {

    void onAnnotationViewTouchDown(MotionEvent event);

    void onAnnotationViewTouchUp(MotionEvent event);

    void onDrawDown(MotionEvent event);

    void onDrawMove(MotionEvent event);

    void onDrawUp(MotionEvent event);

    void onWritingDown(MotionEvent event);

    void onWritingMove(MotionEvent event);

    /**
     * Returning true tells the view that the selected block was removed, so it drops its
     * selection.
     */
    boolean onWritingUp(MotionEvent event);

    void onDragDown(MotionEvent event);

    void onDragUp(MotionEvent event);

    void hideRecycleBin();

    void goEditWriting(WritingWords words);

    void onSizeChange(int w, int h, int oldw, int oldh, float offsetX, float offsetY);

    /**
     * @param direction 1 向后翻页, 2 向前翻页
     */
    void onFling(int direction);
}
