package com.huawei.hwmbiz.login.cache;

public class LoginStatusCache {
    public static boolean isLogin() {
        return false;
    }

    public static boolean hasAccountInfo() {
        return false;
    }

    public static boolean isRegisterCorp() {
        return false;
    }

    public static void setRegisterCorp(boolean value) {
    }

    public static void setLoginStatus(Object obj) {
    }

    public static Object getLoginStatus() {
        return null;
    }

    public static boolean isIsInLogout() {
        return false;
    }

    public static void setLoginAccountInfo(com.huawei.hwmsdk.model.result.AccountAuthInfo accountAuthInfo) {
    }

    public static void setIsInLogout(boolean value) {
    }

}
