package com.huawei.hwmcommonui.utils;

import android.view.Window;
import android.view.WindowManager;

import com.huawei.hwmlogger.HCLog;

import java.lang.reflect.Field;

/**
 * Dark status bar icons on Flyme before Android M: Flyme reads its own bit in the window
 * attributes' meizuFlags. Elsewhere the fields are missing and nothing changes.
 */
public class FlymeOSStatusBarFontUtils {
    private static final String TAG = "FlymeOSStatusBarFontUtils";

    public static void setStatusBarFontDark(Window window, boolean dark) {
        if (window == null) {
            return;
        }
        try {
            WindowManager.LayoutParams params = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int flags = meizuFlags.getInt(params);
            meizuFlags.setInt(params, dark ? flags | bit : flags & ~bit);
            window.setAttributes(params);
        } catch (ReflectiveOperationException e) {
            HCLog.w(TAG, "no flyme status bar flag: " + e.getMessage());
        }
    }
}
