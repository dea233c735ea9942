/*
 * Pairs an annotation type with an int value; both stay 0 until their setters run.
 */
package com.huawei.hwmconf.presentation.model;

public class AnnotTypeModel {
    private int type;

    private int value;

    public AnnotTypeModel() {
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
