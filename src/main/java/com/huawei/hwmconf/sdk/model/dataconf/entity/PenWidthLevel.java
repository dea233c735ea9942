package com.huawei.hwmconf.sdk.model.dataconf.entity;

/**
 * Pen width of the annotation pen; the level is the width value handed to the engine.
 */
public enum PenWidthLevel {
    PEN_WIDTH_LEVEL_THREE(3);

    private final int level;

    PenWidthLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
