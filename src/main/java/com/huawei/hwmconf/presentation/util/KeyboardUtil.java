package com.huawei.hwmconf.presentation.util;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Tells whether a touch lands outside the focused input box, so the soft keyboard should close.
 */
public class KeyboardUtil {
    public static boolean isShouldHideKeyboard(View view, MotionEvent motionEvent) {
        if (!(view instanceof EditText)) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        return x < left || x > left + view.getWidth() || y < top || y > top + view.getHeight();
    }
}
