package com.huawei.hwmcommonui.utils;

public class OSUtils {
    public static boolean isEMUI3_1() {
        return false;
    }

    public static boolean isMIUI6Later() {
        return false;
    }

    public static boolean isFlymeOS4Later() {
        return false;
    }

}
