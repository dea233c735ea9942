package com.huawei.hwmbiz.contact.api.impl;

public class DepartmentInfoImpl {
    public static Object getInstance(Object obj) {
        return null;
    }

}
