package com.huawei.hwmchat.util;

public class MyLinkMovementMethod {
    public static Object getMyInstance() {
        return null;
    }

}
