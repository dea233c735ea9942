package com.huawei.hwmconf.presentation.dependency;

public interface IConfServerStrategy {
    void checkSip(android.app.Application application, boolean value, com.huawei.hwmfoundation.callback.HwmCallback hwmCallback);
}
