package com.belrebex.base.core.widget.annotationview;

/**
 * 批注视图向宿主查询和设置当前模式
 */
public interface AnnotationInterface {

    int STATUS_DRAW = 1;
    int STATUS_DRAG = 2;
    int STATUS_WRITING = 3;

    int getCurrentStatus();

    void setStatus(int status);

    boolean isDrawEnable();

    void formatText(String text);
}
