package com.huawei.hwmcommonui.ui.view;

public class CircleImageView {
    private int imageResource;

    private Object imageBitmap;

    private boolean adjustViewBounds;

    private Object scaleType;

    private String id;

    public CircleImageView(Object obj) {
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public void setImageBitmap(Object imageBitmap) {
        this.imageBitmap = imageBitmap;
    }

    public void setAdjustViewBounds(boolean adjustViewBounds) {
        this.adjustViewBounds = adjustViewBounds;
    }

    public void setScaleType(Object scaleType) {
        this.scaleType = scaleType;
    }

    public void setId(String id) {
        this.id = id;
    }

}
