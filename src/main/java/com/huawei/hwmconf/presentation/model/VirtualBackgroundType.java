package com.huawei.hwmconf.presentation.model;

/**
 * Kinds of entries in the virtual background picker.
 */
public enum VirtualBackgroundType {
    BACKGROUND_ADD_ITEM(0),

    BACKGROUND_CUSTOMIZE(1),

    BACKGROUND_NULL(2),

    BACKGROUND_VIRTUAL(3);

    private final int type;

    VirtualBackgroundType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
