package com.huawei.hwmconf.presentation.model;

public class VirtualBackgroundItem {
    private android.graphics.Bitmap backgroundBitmap;

    private boolean type;

    private String name;

    public VirtualBackgroundItem(Object obj, String str, String str2, int value) {
    }

    public boolean getType() {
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

}
