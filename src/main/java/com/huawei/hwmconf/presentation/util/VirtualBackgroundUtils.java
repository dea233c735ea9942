package com.huawei.hwmconf.presentation.util;

public class VirtualBackgroundUtils {
    public static void resetInitStatus() {
    }

    public static boolean isSupportVirtualBackground() {
        return false;
    }

    public static String getDescriptionFromResult(com.huawei.hwmconf.presentation.model.ImageCheckResult imageCheckResult) {
        return null;
    }

    public static com.huawei.hwmconf.presentation.model.ImageCheckResult validateImage(String str) {
        return null;
    }

}
