package com.huawei.hwmbiz.contact.api.impl;

public class ExternalContactInfoImpl {
    public static Object getInstance(Object obj) {
        return null;
    }

}
