package com.huawei.hwmbiz.login;

public class LogoutCallbackWrapper {
    public LogoutCallbackWrapper(android.app.Application application, com.huawei.hwmsdk.common.SdkCallback sdkCallback) {
    }

}
