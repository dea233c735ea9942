/*
 * Event holding one flag, fixed at construction, for the enterprise's SMS right.
 */
package com.huawei.hwmbiz.eventbus;

/**
 * 企业短信权限通知
 */
public class SmsPermissionState {
    private boolean smsEnable;

    public SmsPermissionState(boolean smsEnable) {
        this.smsEnable = smsEnable;
    }
}
