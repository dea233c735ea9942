package com.huawei.hwmbiz.login.model;

public class LoginRecord {
    private boolean isAutoLogin;

    private String refreshToken;

    public String getRefreshToken() {
        return refreshToken;
    }

    public Object toJsonObject() {
        return null;
    }

    public void setIsAutoLogin(boolean isAutoLogin) {
        this.isAutoLogin = isAutoLogin;
    }

    public static Object newArray(Object obj) {
        return null;
    }

    public static Object newInstance(Object obj) {
        return null;
    }

}
