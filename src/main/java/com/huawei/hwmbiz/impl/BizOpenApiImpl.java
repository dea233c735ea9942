package com.huawei.hwmbiz.impl;

public class BizOpenApiImpl {
    public static Object getInstance(android.app.Application application) {
        return null;
    }

}
