/*
 * The four constructor values are fixed. The bitmap is the only mutable field and stays null until
 * setBackgroundBitmap runs.
 */
package com.huawei.hwmconf.presentation.model;

/**
 * One entry of the virtual background picker: its kind, name, image file path and image resource.
 */
public class VirtualBackgroundItem {
    /**
     * Not set by the constructor, so callers must handle null before drawing it.
     */
    private android.graphics.Bitmap backgroundBitmap;

    private int type;

    private String name;

    private String path;

    private int resId;

    public VirtualBackgroundItem(int type, String name, String path, int resId) {
        this.type = type;
        this.name = name;
        this.path = path;
        this.resId = resId;
    }

    public int getType() {
        return type;
    }

    public android.graphics.Bitmap getBackgroundBitmap() {
        return backgroundBitmap;
    }

    public void setBackgroundBitmap(android.graphics.Bitmap backgroundBitmap) {
        this.backgroundBitmap = backgroundBitmap;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getResId() {
        return resId;
    }
}
