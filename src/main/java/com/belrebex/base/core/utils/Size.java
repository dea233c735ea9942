/*
 * Holds a width and height in one mutable type, so camera code can treat sizes from the old Camera
 * API and from android.util.Size alike. The converters copy each element in order into new Size
 * objects, return null for null input and an empty result for empty input.
 */
package com.belrebex.base.core.utils;

import android.annotation.TargetApi;
import android.hardware.Camera;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 兼容Camera
 */

public class Size {
    private int width = 0;
    private int height = 0;

    /**
     * Leaves both dimensions at 0.
     */
    public Size() {

    }

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Size(android.util.Size size) {
        width = size.getWidth();
        height = size.getHeight();
    }

    public Size(Camera.Size size) {
        width = size.width;
        height = size.height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    static public List<Size> fromList2(List<android.util.Size> sizes) {
        if (sizes == null) {
            return null;
        }
        // Presized to the input length, so the copy needs no growth.
        List<Size> mSizes = new ArrayList<>(sizes.size());
        for (android.util.Size size : sizes) {
            mSizes.add(new Size(size));
        }
        return mSizes;
    }

    static public List<Size> fromList(List<Camera.Size> sizes) {
        if (sizes == null) {
            return null;
        }
        List<Size> mSizes = new ArrayList<>(sizes.size());
        for (Camera.Size size : sizes) {
            mSizes.add(new Size(size));
        }
        return mSizes;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    static public Size[] fromArray2(android.util.Size[] sizes) {
        if (sizes == null) {
            return null;
        }
        Size[] mSizes = new Size[sizes.length];
        for (int i = 0; i < sizes.length; i++) {
            mSizes[i] = new Size(sizes[i]);
        }
        return mSizes;
    }

    static public Size[] fromArray(Camera.Size[] sizes) {
        if (sizes == null) {
            return null;
        }
        Size[] mSizes = new Size[sizes.length];
        for (int i = 0; i < sizes.length; i++) {
            mSizes[i] = new Size(sizes[i]);
        }
        return mSizes;
    }
}
