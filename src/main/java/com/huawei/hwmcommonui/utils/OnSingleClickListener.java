package com.huawei.hwmcommonui.utils;

import android.view.View;

/**
 * 类OnSingleClickListener.java的实现描述：禁止连续点击工具类
 */
public abstract class OnSingleClickListener implements View.OnClickListener {
    /**
     * 默认的延时时间（毫秒）
     */
    private int delaySecond = 1000;

    /**
     * 上次有效点击的时间
     */
    private long preTime;

    /**
     * Instantiates a new on single click listener.
     */
    public OnSingleClickListener() {
    }

    /**
     * On single click.
     *
     * @param v the v
     */
    protected abstract void onSingleClick(View v);

    @Override
    public void onClick(View v) {
        long lastTime = System.currentTimeMillis();
        // A click is accepted only when more than 1000 ms have passed since the last accepted
        // click; rejected clicks do not reset the timer. The first click always passes because
        // preTime starts at 0.
        boolean bLockTime = lastTime - preTime > delaySecond;

        if (bLockTime) {
            onSingleClick(v);
            preTime = lastTime;
        }
    }
}
