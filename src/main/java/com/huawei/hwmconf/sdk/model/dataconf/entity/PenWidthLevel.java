package com.huawei.hwmconf.sdk.model.dataconf.entity;

public enum PenWidthLevel {
    PEN_WIDTH_LEVEL_THREE(0);

    private final int value;

    PenWidthLevel(int value) {
        this.value = value;
    }

    public int getLevel() {
        return value;
    }
}
