/*
 * Event holding the kick-out reason text as given; it may be null.
 */
package com.huawei.hwmbiz.eventbus;

/**
 * 被踢出登录通知
 */
public class KickOutState {
    private String reason;

    public KickOutState(String reason) {
        this.reason = reason;
    }
}
