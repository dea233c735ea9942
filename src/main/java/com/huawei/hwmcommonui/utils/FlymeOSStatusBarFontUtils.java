package com.huawei.hwmcommonui.utils;

public class FlymeOSStatusBarFontUtils {
    public static void setStatusBarFontDark(android.view.Window window, boolean value) {
    }

}
