/*
 * Lets an outside listener decide for each touch event whether the layout takes the gesture from
 * its children. With no listener, or when the listener returns false, RelativeLayout's own
 * interception decides.
 */
package com.huawei.hwmchat.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 聊天条目的根布局：触摸事件先交给拦截监听，返回true时由本布局拦截
 */
public class ChatRelativeLayout extends RelativeLayout {
    private OnInterruptListener onInterruptListener;

    public ChatRelativeLayout(Context context) {
        super(context);
    }

    public ChatRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnInterruptListener(OnInterruptListener onInterruptListener) {
        this.onInterruptListener = onInterruptListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once this returns true, the children get a cancel event and the rest of the gesture goes
        // to this layout's onTouchEvent.
        if (onInterruptListener != null && onInterruptListener.onInterceptTouch(this, ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public interface OnInterruptListener {
        boolean onInterceptTouch(android.view.View view, MotionEvent ev);
    }
}
