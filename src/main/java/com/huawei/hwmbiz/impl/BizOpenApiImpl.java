package com.huawei.hwmbiz.impl;

public class BizOpenApiImpl {
    private static BizOpenApiImpl instance;

    public static synchronized BizOpenApiImpl getInstance(android.app.Application application) {
        if (instance == null) {
            instance = new BizOpenApiImpl();
        }
        return instance;
    }

}
