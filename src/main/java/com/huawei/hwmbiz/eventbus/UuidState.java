/*
 * Event carrying the user's uuid, set once from the constructor argument and read through getUuid.
 */
package com.huawei.hwmbiz.eventbus;

/**
 * 登录用户 uuid 通知
 */
public class UuidState {
    private String uuid;

    public UuidState(String str) {
        this.uuid = str;
    }

    public String getUuid() {
        return uuid;
    }

}
