/*
 * Receives the inflated float layout before the window is added, so its views can be bound.
 */
package com.belrebex.minisinglesdk.minifloat.interfaces;

import android.view.View;

/**
 * 浮窗布局加载后回调，用于绑定其中的控件
 */
public interface OnInvokeView {
    void invoke(View view);
}
