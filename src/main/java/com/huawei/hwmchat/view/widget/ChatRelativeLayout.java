package com.huawei.hwmchat.view.widget;

public interface ChatRelativeLayout {
    boolean onInterceptTouch(android.view.View view, android.view.MotionEvent ev);

    void setOnInterruptListener(Object obj);

    int OnInterruptListener = 29;
}
