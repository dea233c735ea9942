package com.huawei.hwmconf.sdk.model.conf.entity;

/**
 * Camera direction setting: a fixed rotation, or automatic (the highest index).
 */
public enum DisplayRotation {
    ROTATION_0(0),
    ROTATION_90(1),
    ROTATION_180(2),
    ROTATION_270(3),
    ROTATION_AUTO(4);

    private final int index;

    DisplayRotation(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
