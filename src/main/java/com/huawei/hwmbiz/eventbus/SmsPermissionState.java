package com.huawei.hwmbiz.eventbus;

public class SmsPermissionState {
    public SmsPermissionState(Object obj) {
    }

}
