/*
 * Annotation tools, each with an int value: pen 0, eraser 1.
 */
package com.huawei.hwmconf.sdk.model.dataconf.entity;

public enum AnnotationToolType {
    ANNO_TOOL_TYPE_PEN(0),
    ANNO_TOOL_TYPE_ERASER(1);

    private final int value;

    AnnotationToolType(int value) {
        this.value = value;
    }
}
