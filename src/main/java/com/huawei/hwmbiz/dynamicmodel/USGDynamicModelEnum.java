package com.huawei.hwmbiz.dynamicmodel;

public enum USGDynamicModelEnum {
    VIRTUAL_BACKGROUND(0),
    SUPER_RESOLUTION(1);

    private final int value;

    USGDynamicModelEnum(int value) {
        this.value = value;
    }

    public String getName() {
        return value;
    }
}
