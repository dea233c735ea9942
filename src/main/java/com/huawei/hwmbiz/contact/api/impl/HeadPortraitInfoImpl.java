package com.huawei.hwmbiz.contact.api.impl;

public class HeadPortraitInfoImpl {
    public static Object getInstance(Object obj) {
        return null;
    }

}
