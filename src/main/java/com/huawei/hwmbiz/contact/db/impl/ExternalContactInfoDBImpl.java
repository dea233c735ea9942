package com.huawei.hwmbiz.contact.db.impl;

public class ExternalContactInfoDBImpl {
    public static Object getInstance(Object obj) {
        return null;
    }

}
