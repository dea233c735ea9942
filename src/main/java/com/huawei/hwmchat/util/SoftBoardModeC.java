/*
 * Wraps an activity and sets its window's soft keyboard mode for the chat screen.
 */
package com.huawei.hwmchat.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 设置聊天界面的软键盘模式
 */
public class SoftBoardModeC {
    private final Activity activity;

    public SoftBoardModeC(Activity activity) {
        this.activity = activity;
    }

    /**
     * 软键盘弹出时调整布局大小，进入界面时不自动弹出
     */
    public void setResizeHidden() {
        // A null activity or window does nothing.
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        // The two flags are combined with OR and replace whatever mode the window had before.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
