package com.huawei.hwmbiz;

public class Login {
    public static void setApplication(android.app.Application application) {
    }

    public static void setServerCaHandle(Object obj) {
    }

    public static void setSiteType(Object obj) {
    }

    public static String getServerCaHandle() {
        return null;
    }

    public static boolean getPushApi() {
        return false;
    }

    public static boolean isSaveLoginInfo() {
        return false;
    }

    public static void setCacheSelfNickname(String str) {
    }

}
