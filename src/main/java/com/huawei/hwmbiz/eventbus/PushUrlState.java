/*
 * Event carrying a push URL string, set once and read through getPushUrl.
 */
package com.huawei.hwmbiz.eventbus;

/**
 * 推送地址通知
 */
public class PushUrlState {
    private String pushUrl;

    public PushUrlState(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

}
