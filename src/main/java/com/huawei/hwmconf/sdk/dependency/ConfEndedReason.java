package com.huawei.hwmconf.sdk.dependency;

public class ConfEndedReason {
    public static Object buildReason(com.huawei.hwmsdk.enums.SDKERR sDKERR) {
        return null;
    }

}
