package com.huawei.hwmcommonui.utils;

public class KeyboardListener {
    public static void setListener(Object obj, Object obj2) {
    }

    public static Object OnSoftKeyBoardChangeListener() {
        return null;
    }

}
