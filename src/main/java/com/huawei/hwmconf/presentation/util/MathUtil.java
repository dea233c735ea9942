package com.huawei.hwmconf.presentation.util;

public class MathUtil {
    public static Object calculateSmallViewPosition(com.huawei.hwmconf.presentation.view.component.DragRelativeLayout dragRelativeLayout, boolean value) {
        return null;
    }

}
