/*
 * Lists gallery video layouts, each tied to an int code; only one layout exists.
 */
package com.huawei.hwmconf.presentation.model;

public enum GalleryVideoMode {
    FOUR_VIDEO_CONTAINS_SELF(0);

    private final int value;

    GalleryVideoMode(int value) {
        this.value = value;
    }
}
