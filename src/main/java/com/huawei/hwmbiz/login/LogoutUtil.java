package com.huawei.hwmbiz.login;

public class LogoutUtil {
    public static void logoutClearData() {
    }

}
