package com.huawei.hwmconf.sdk;

public class ConfConfig {
    public static void setDataConfLogPath(Object obj) {
    }

    public static String getAnnotateResourcePath(android.content.Context context) {
        return null;
    }

    public static int getScreenShareFrameRate() {
        return 0;
    }

    public static String getDataConfLogPath() {
        return null;
    }

}
