/*
 * Throttles taps with one timestamp shared by every caller: isFastClick returns true only when at
 * least 1000 ms have passed since the previous call, and the very first call returns true because
 * the stamp starts at 0.
 */
package com.belrebex.qoffice.biz.document.util;

/**
 * 防止重复点击：距上次点击超过间隔才返回true
 */
public class ClickUtil {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // The stamp moves on every call, refused ones included, so taps kept 500 ms apart return
        // false for as long as they continue.
        lastClickTime = curClickTime;
        return flag;
    }
}
