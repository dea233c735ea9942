/*
 * Maps view pixels to image pixels for an image scaled to fit and centred in a view. init must run
 * first; convert2BitmapXY then undoes the scale and subtracts the offsets, which are kept in image
 * units rather than view pixels.
 */
package com.belrebex.base.core.widget.annotationview;

import android.graphics.PointF;

/**
 * 视图坐标与图片坐标的换算
 * <p>
 * 画布先按 scale 缩放, 图片画在缩放后画布的 (offsetLeft, offsetTop) 处
 */
public class ConvertXY {

    private float mScale = 1f;
    private float mOffsetLeft;
    private float mOffsetTop;
    private int mImgWidth;
    private int mImgHeight;

    /**
     * 图片按比例居中放入视图
     */
    public void init(int imgWidth, int imgHeight, int viewWidth, int viewHeight) {
        mImgWidth = imgWidth;
        mImgHeight = imgHeight;
        // Non-positive sizes still store the image size but keep the earlier scale and offsets,
        // which are 1, 0 and 0 before any valid call.
        if (imgWidth <= 0 || imgHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        // For a 200x100 image in a 400x400 view the scale is min(2, 4) = 2, offsetLeft is (200 -
        // 200) / 2 = 0 and offsetTop is (200 - 100) / 2 = 50.
        mScale = Math.min(viewWidth / (float) imgWidth, viewHeight / (float) imgHeight);
        mOffsetLeft = (viewWidth / mScale - imgWidth) / 2f;
        mOffsetTop = (viewHeight / mScale - imgHeight) / 2f;
    }

    public PointF convert2BitmapXY(float x, float y) {
        // With those values, view point (100, 200) maps to image point (50, 50).
        return new PointF(x / mScale - mOffsetLeft, y / mScale - mOffsetTop);
    }

    public float getScale() {
        return mScale;
    }

    public float getOffsetLeft() {
        return mOffsetLeft;
    }

    public float getOffsetTop() {
        return mOffsetTop;
    }

    public int getImgWidth() {
        return mImgWidth;
    }

    public int getImgHeight() {
        return mImgHeight;
    }
}
