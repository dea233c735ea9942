package com.huawei.hwmbiz.contact.api.impl;

public class HeadPortraitInfoImpl {
    private static HeadPortraitInfoImpl instance;

    public static synchronized HeadPortraitInfoImpl getInstance(android.app.Application application) {
        if (instance == null) {
            instance = new HeadPortraitInfoImpl();
        }
        return instance;
    }

}
