package com.huawei.hwmbiz.login.api.impl;

public class UpgradeImpl {
    public static io.reactivex.Observable getInstance(Object obj) {
        return null;
    }

}
