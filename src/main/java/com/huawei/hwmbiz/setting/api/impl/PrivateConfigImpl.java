package com.huawei.hwmbiz.setting.api.impl;

public class PrivateConfigImpl {
    public static io.reactivex.Observable getInstance(android.app.Application application) {
        return null;
    }

}
