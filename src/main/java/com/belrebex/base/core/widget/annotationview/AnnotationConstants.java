package com.belrebex.base.core.widget.annotationview;

/**
 * 批注常量
 */
public class AnnotationConstants {

    /**
     * 签名图片的目标宽度, 超过时按比例缩小
     */
    public static final int AUTOGRAPH_TARGET_WIDTH = 600;
}
