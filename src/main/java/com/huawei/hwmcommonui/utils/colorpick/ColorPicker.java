package com.huawei.hwmcommonui.utils.colorpick;

public class ColorPicker {
    public static int pickThemeColor(Object obj, Object obj2) {
        return 0;
    }

    public static Object CallBack() {
        return null;
    }

}
