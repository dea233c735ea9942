package com.huawei.hwmcommonui.ui.view;

public class ComponentUtil {
    public static void setComponentVisibility(Object obj, Object obj2, int value) {
    }

}
