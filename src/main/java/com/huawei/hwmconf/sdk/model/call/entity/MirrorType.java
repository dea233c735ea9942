/*
 * Mirroring options for video, each carrying the integer index that getIndex returns.
 */
package com.huawei.hwmconf.sdk.model.call.entity;

public enum MirrorType {
    MIRROR_LEFT_RIGHT(0),

    MIRROR_NONE(1);

    private final int index;

    MirrorType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
