/*
 * Events MyFloatView reports for one float window: creation result, visibility changes, dismissal,
 * every raw touch, each drag step and the end of a drag.
 */
package com.belrebex.minisinglesdk.minifloat.interfaces;

import android.view.MotionEvent;
import android.view.View;

/**
 * 浮窗的创建、显示、隐藏、关闭和触摸拖动回调
 */
public interface OnFloatCallbacks {
    void createdResult(boolean isCreated, String msg, View view);

    void show(View view);

    void hide(View view);

    void dismiss();

    void touchEvent(MotionEvent event, View view);

    void drag(MotionEvent event, View view);

    void dragEnd(View view);
}
