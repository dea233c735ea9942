package com.huawei.hwmconf.sdk.dao.impl;

public class ConfSysDaoImpl {
    public Object saveNickName(String str) {
        return null;
    }

    public static io.reactivex.Observable getInstance(android.app.Application application) {
        return null;
    }

}
