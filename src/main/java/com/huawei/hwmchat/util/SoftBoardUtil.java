package com.huawei.hwmchat.util;

public class SoftBoardUtil {
    public static int getSoftBoardHeight(Object obj) {
        return 0;
    }

    public static void saveSoftBoardHeight(int value, android.app.Activity activity) {
    }

}
