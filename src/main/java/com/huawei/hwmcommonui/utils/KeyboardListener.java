package com.huawei.hwmcommonui.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Watches an activity's visible window height: when it shrinks by more than a quarter of the
 * screen the soft keyboard counts as shown, when it grows back as hidden. The listener gets the
 * visible height.
 */
public class KeyboardListener {
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        final View rootView = activity.getWindow().getDecorView();
        final int[] lastVisibleHeight = {0};
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            int visibleHeight = rect.height();
            if (lastVisibleHeight[0] == 0) {
                lastVisibleHeight[0] = visibleHeight;
                return;
            }
            if (visibleHeight == lastVisibleHeight[0]) {
                return;
            }
            int threshold = rootView.getResources().getDisplayMetrics().heightPixels / 4;
            if (lastVisibleHeight[0] - visibleHeight > threshold) {
                listener.keyBoardShow(visibleHeight);
                lastVisibleHeight[0] = visibleHeight;
            } else if (visibleHeight - lastVisibleHeight[0] > threshold) {
                listener.keyBoardHide(visibleHeight);
                lastVisibleHeight[0] = visibleHeight;
            }
        });
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int displayHeight);

        void keyBoardHide(int displayHeight);
    }
}
