/*
 * Callback pair for a writing stroke going down and coming up.
 */
package com.belrebex.base.core.widget.annotationview.writing;

public interface WritingInterface {
    /**
     * 写字事件按下
     */
    void onWritingDown();

    /**
     * 写字事件放开
     */
    void onWritingUp();

}
