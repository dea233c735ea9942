package com.huawei.hwmconf.sdk.dao.impl;

public class ConfSysDaoImpl {
    public Object saveNickName(String str) {
        return null;
    }

    private static ConfSysDaoImpl instance;

    public static synchronized ConfSysDaoImpl getInstance(android.app.Application application) {
        if (instance == null) {
            instance = new ConfSysDaoImpl();
        }
        return instance;
    }

}
