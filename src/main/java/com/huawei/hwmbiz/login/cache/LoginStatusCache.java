package com.huawei.hwmbiz.login.cache;

import com.huawei.hwmbiz.login.model.LoginInfoModel;

/**
 * The login state kept for the whole process: the login status, the account info of the last
 * login, whether a logout is under way, and whether the user came in by corporate registration.
 */
public class LoginStatusCache {
    private static volatile int loginStatus = LoginInfoModel.LoginStatus.UN_LOGIN.ordinal();

    private static volatile Object loginAccountInfo;

    private static volatile boolean isInLogout;

    private static volatile boolean isRegisterCorp;

    public static boolean isLogin() {
        return loginStatus == LoginInfoModel.LoginStatus.LOGIN_SUCCESS.ordinal();
    }

    public static boolean hasAccountInfo() {
        return loginAccountInfo != null;
    }

    public static boolean isRegisterCorp() {
        return isRegisterCorp;
    }

    public static void setRegisterCorp(boolean value) {
        isRegisterCorp = value;
    }

    public static void setLoginStatus(LoginInfoModel.LoginStatus status) {
        loginStatus = status.ordinal();
    }

    public static void setLoginStatus(int status) {
        loginStatus = status;
    }

    public static Integer getLoginStatus() {
        return loginStatus;
    }

    public static boolean isIsInLogout() {
        return isInLogout;
    }

    /**
     * The auth info of the login under way (any of the SDK's auth info types); null after logout.
     */
    public static void setLoginAccountInfo(Object accountAuthInfo) {
        loginAccountInfo = accountAuthInfo;
    }

    public static void setIsInLogout(boolean value) {
        isInLogout = value;
    }

}
