package com.huawei.hwmconf.sdk.dao.impl;

public class ConfUserDaoImpl {
    public static io.reactivex.Observable getInstance(Object obj) {
        return null;
    }

}
