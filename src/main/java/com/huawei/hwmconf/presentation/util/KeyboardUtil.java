package com.huawei.hwmconf.presentation.util;

public class KeyboardUtil {
    public static boolean isShouldHideKeyboard(Object obj, android.view.MotionEvent motionEvent) {
        return false;
    }

}
