/*
 * Contract for an object that turns touch events into a transform matrix for a zoomable image:
 * callers set image and view bounds, feed it touch events, and read the matrix and scale factor or
 * receive changes through the Listener.
 */
package com.belrebex.base.core.widget.zoomimage;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

public interface ZoomableController {

    /**一个监听接口*/
    public interface Listener {

        /**返回目前变换的一个矩阵*/
        public void onTransformChanged(Matrix transform);
    }

    /** 是否打开触摸响应*/
    public void setEnabled(boolean enabled);

    /** 返回响应触摸时间是否打开*/
    public boolean isEnabled();

    /** 设置窗口图像大小限制*/
    public void setImageBounds(RectF imageBounds);

    /** 设置窗口显示的大小间隙*/
    public void setViewBounds(RectF viewBounds);

    /** 通过事件变化操作响应触摸*/
    public boolean onTouchEvent(MotionEvent event);

    /**检索目前的变换矩阵*/
    public Matrix getTransform();

    /** 获取系数的缩放*/
    public float getScaleFactor();

    /**设置监听事件*/
    public void setListener(Listener listener);
}
