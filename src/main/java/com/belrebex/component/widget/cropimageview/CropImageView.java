/*
 * Scales the image to fill the view's width each time the view's frame is set, but only in MATRIX
 * scale type. setFrame lets the superclass assign the new frame first, so getWidth already holds
 * the new width when transformMatrix runs.
 */
package com.belrebex.component.widget.cropimageview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.ImageView;

import io.reactivex.annotations.Nullable;

/**
 * 针对矩阵剪切模式
 */
public class CropImageView extends AppCompatImageView {
    public CropImageView(Context context)
    {
        this(context,null);
    }

    public CropImageView(Context context, @Nullable AttributeSet attrs)
    {
        this(context,attrs,0);
    }

    public CropImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b)
    {
        boolean changed = super.setFrame(l, t, r, b);
        // Other scale types keep the platform's own placement, so this matrix is never touched for
        // them.
        if (getScaleType() == ImageView.ScaleType.MATRIX) {
            transformMatrix();
        }
        return changed;
    }

    private void transformMatrix()
    {
        Drawable drawable = getDrawable();
        // 尚未设置图片时无需缩放
        if (drawable == null) {
            return;
        }
        // For a 1080-pixel-wide view and a 540-pixel drawable the scale is 2.0; anchoring at the
        // origin keeps the top-left fixed, so height is not fitted and a tall image is cut off at
        // the bottom.
        Matrix m = getImageMatrix();
        //计算缩放的倍数
        float scale = (float) getWidth() / drawable.getIntrinsicWidth();
        //设置缩放倍数和焦点
        m.setScale(scale, scale, 0, 0);
        setImageMatrix(m);
    }
}
