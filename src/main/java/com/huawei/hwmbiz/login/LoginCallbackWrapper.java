package com.huawei.hwmbiz.login;

public class LoginCallbackWrapper {
    public LoginCallbackWrapper(android.app.Application application, com.huawei.hwmsdk.common.SdkCallback sdkCallback) {
    }

    public static void handleLoginFailed(com.huawei.hwmsdk.enums.SDKERR sDKERR) {
    }

}
