/*
 * Lets the annotation view ask its host which mode applies to a touch (1 draw, 2 browse and page)
 * and whether drawing is allowed.
 */
package com.belrebex.base.core.widget.annotationview;

/**
 * 批注视图向宿主查询和设置当前模式
 */
public interface AnnotationInterface {

    /**
     * 画笔迹
     */
    int STATUS_DRAW = 1;
    /**
     * 浏览, 左右滑动翻页
     */
    int STATUS_DRAG = 2;

    int getCurrentStatus();

    void setStatus(int status);

    boolean isDrawEnable();

    void formatText(String text);
}
